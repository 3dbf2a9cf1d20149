/*
 * Dagger members injector for ActiveDetailsActivity: it holds a presenter provider and, on each
 * injectMembers call, passes the provided presenter to the base activity's injector, which sets
 * mPresenter.
 */
package com.ixlavia.active.mvp.ui.activity;

import com.ixlavia.active.mvp.presenter.ActiveDetailsPresenter;
import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveDetailsActivity_MembersInjector implements MembersInjector<ActiveDetailsActivity> {
  private final Provider<ActiveDetailsPresenter> mPresenterProvider;

  public ActiveDetailsActivity_MembersInjector(Provider<ActiveDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActiveDetailsActivity> create(
      Provider<ActiveDetailsPresenter> mPresenterProvider) {
    return new ActiveDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActiveDetailsActivity instance) {
    // Calls the provider on every injection; whether each call returns a new presenter depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
