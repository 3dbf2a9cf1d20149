/*
 * Supplies the fragment's presenter. injectMembers asks the provider for a presenter and passes it
 * to the base fragment's helper, which sets mPresenter. create builds the same injector as the
 * constructor.
 */
package com.ixlavia.study.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyDiscussionReplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyDiscussionReplyFragment_MembersInjector implements MembersInjector<StudyDiscussionReplyFragment> {
  private final Provider<StudyDiscussionReplyPresenter> mPresenterProvider;

  public StudyDiscussionReplyFragment_MembersInjector(
      Provider<StudyDiscussionReplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyDiscussionReplyFragment> create(
      Provider<StudyDiscussionReplyPresenter> mPresenterProvider) {
    return new StudyDiscussionReplyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyDiscussionReplyFragment instance) {
    // A presenter is requested from the provider on every injection.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
