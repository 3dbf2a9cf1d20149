/*
 * Injects the presenter into LearnExamInfoForecastActivity. create wraps a presenter provider.
 * Each injectMembers call takes one presenter from that provider and passes it to the base
 * activity's injector, which sets it as mPresenter. The activity's showLoading and hideLoading
 * then work through the base class's loading dialog.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnExamInfoForecastPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnExamInfoForecastActivity_MembersInjector implements MembersInjector<LearnExamInfoForecastActivity> {
  private final Provider<LearnExamInfoForecastPresenter> mPresenterProvider;

  public LearnExamInfoForecastActivity_MembersInjector(
      Provider<LearnExamInfoForecastPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnExamInfoForecastActivity> create(
      Provider<LearnExamInfoForecastPresenter> mPresenterProvider) {
    return new LearnExamInfoForecastActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnExamInfoForecastActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
