/*
 * Supplies LearnStudyNoticeActivity with its StudyNoticePresenter. create wraps the given
 * Provider, and each injectMembers call takes one presenter from it and stores it through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.StudyNoticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnStudyNoticeActivity_MembersInjector implements MembersInjector<LearnStudyNoticeActivity> {
  private final Provider<StudyNoticePresenter> mPresenterProvider;

  public LearnStudyNoticeActivity_MembersInjector(
      Provider<StudyNoticePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnStudyNoticeActivity> create(
      Provider<StudyNoticePresenter> mPresenterProvider) {
    return new LearnStudyNoticeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnStudyNoticeActivity instance) {
    // The provider is queried on every injection, so presenter sharing depends on its scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
