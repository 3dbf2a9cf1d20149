/*
 * Injects the presenter into InfoCollection2Activity by taking one instance from the provider and
 * handing it to BaseActivity's presenter injector.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.InfoCollection2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoCollection2Activity_MembersInjector implements MembersInjector<InfoCollection2Activity> {
  private final Provider<InfoCollection2Presenter> mPresenterProvider;

  public InfoCollection2Activity_MembersInjector(
      Provider<InfoCollection2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InfoCollection2Activity> create(
      Provider<InfoCollection2Presenter> mPresenterProvider) {
    return new InfoCollection2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InfoCollection2Activity instance) {
    // Each injectMembers call asks the provider for a presenter, so whether the instance is new or
    // shared depends on how that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
