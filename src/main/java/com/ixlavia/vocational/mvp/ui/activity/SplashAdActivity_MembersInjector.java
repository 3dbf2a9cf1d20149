/*
 * Injects SplashAdActivity's presenter. Each injectMembers call takes a value from the provider
 * and passes it to the base activity's injector, which sets mPresenter.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.SplashAdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashAdActivity_MembersInjector implements MembersInjector<SplashAdActivity> {
  private final Provider<SplashAdPresenter> mPresenterProvider;

  public SplashAdActivity_MembersInjector(Provider<SplashAdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashAdActivity> create(
      Provider<SplashAdPresenter> mPresenterProvider) {
    return new SplashAdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashAdActivity instance) {
    // Provider.get() runs on each call, so whether instances share one presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
