/*
 * Gives LearnExamDetailActivity its presenter. create wraps a Provider, and each injectMembers
 * call takes a presenter from that Provider and stores it through BaseActivity_MembersInjector.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnExamDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnExamDetailActivity_MembersInjector implements MembersInjector<LearnExamDetailActivity> {
  private final Provider<LearnExamDetailPresenter> mPresenterProvider;

  public LearnExamDetailActivity_MembersInjector(
      Provider<LearnExamDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnExamDetailActivity> create(
      Provider<LearnExamDetailPresenter> mPresenterProvider) {
    return new LearnExamDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnExamDetailActivity instance) {
    // One presenter is taken from the Provider per call and placed in the activity's mPresenter
    // field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
