/*
 * Gives a StudyDiscussionMyCommentFragment its presenter. It reads one from the provider and sets
 * it through the base fragment's injector.
 */
package com.ixlavia.study.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyDiscussionMyCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyDiscussionMyCommentFragment_MembersInjector implements MembersInjector<StudyDiscussionMyCommentFragment> {
  private final Provider<StudyDiscussionMyCommentPresenter> mPresenterProvider;

  /**
   * Stores the provider only; no presenter is requested until injectMembers runs.
   */
  public StudyDiscussionMyCommentFragment_MembersInjector(
      Provider<StudyDiscussionMyCommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyDiscussionMyCommentFragment> create(
      Provider<StudyDiscussionMyCommentPresenter> mPresenterProvider) {
    return new StudyDiscussionMyCommentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyDiscussionMyCommentFragment instance) {
    // Each call takes a presenter from the provider and assigns it to the fragment's presenter
    // field through the base fragment's static helper.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
