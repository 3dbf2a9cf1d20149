/*
 * Supplies the notice detail activity with its presenter. Each injectMembers call pulls one
 * presenter from the provider it was built with and stores it through the base activity's injector
 * into the presenter field that the activity later reads as mPresenter.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnStudyNoticeDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnStudyNoticeDetailActivity_MembersInjector implements MembersInjector<LearnStudyNoticeDetailActivity> {
  private final Provider<LearnStudyNoticeDetailPresenter> mPresenterProvider;

  public LearnStudyNoticeDetailActivity_MembersInjector(
      Provider<LearnStudyNoticeDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnStudyNoticeDetailActivity> create(
      Provider<LearnStudyNoticeDetailPresenter> mPresenterProvider) {
    return new LearnStudyNoticeDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnStudyNoticeDetailActivity instance) {
    // Calls get once per injection, so the provider's scope decides whether activities share a
    // presenter instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
