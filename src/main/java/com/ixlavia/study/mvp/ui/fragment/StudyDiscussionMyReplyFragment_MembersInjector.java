/*
 * Gives a StudyDiscussionMyReplyFragment its presenter, reading it from the provider and setting
 * it through the base fragment's injector.
 */
package com.ixlavia.study.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyDiscussionMyReplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyDiscussionMyReplyFragment_MembersInjector implements MembersInjector<StudyDiscussionMyReplyFragment> {
  private final Provider<StudyDiscussionMyReplyPresenter> mPresenterProvider;

  /**
   * Keeps only the provider; a presenter is obtained later, inside injectMembers.
   */
  public StudyDiscussionMyReplyFragment_MembersInjector(
      Provider<StudyDiscussionMyReplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyDiscussionMyReplyFragment> create(
      Provider<StudyDiscussionMyReplyPresenter> mPresenterProvider) {
    return new StudyDiscussionMyReplyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyDiscussionMyReplyFragment instance) {
    // Each call takes a presenter from the provider and stores it in the fragment through the base
    // fragment's static helper.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
