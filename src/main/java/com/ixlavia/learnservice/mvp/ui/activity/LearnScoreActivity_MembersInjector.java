/*
 * Dagger members injector for LearnScoreActivity. create wraps a presenter provider, and each
 * injectMembers call asks that provider for a presenter. It hands the presenter to the base
 * activity's injector, which stores it as mPresenter.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnScorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnScoreActivity_MembersInjector implements MembersInjector<LearnScoreActivity> {
  private final Provider<LearnScorePresenter> mPresenterProvider;

  public LearnScoreActivity_MembersInjector(Provider<LearnScorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnScoreActivity> create(
      Provider<LearnScorePresenter> mPresenterProvider) {
    return new LearnScoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnScoreActivity instance) {
    // The provider decides whether each injection gets a new or a shared presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
