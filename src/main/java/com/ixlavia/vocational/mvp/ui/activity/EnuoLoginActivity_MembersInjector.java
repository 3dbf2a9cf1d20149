/*
 * Injects the login presenter into an EnuoLoginActivity by passing a presenter from the provider
 * to the base activity's injector, which sets mPresenter.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.EnuoLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnuoLoginActivity_MembersInjector implements MembersInjector<EnuoLoginActivity> {
  private final Provider<EnuoLoginPresenter> mPresenterProvider;

  public EnuoLoginActivity_MembersInjector(Provider<EnuoLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EnuoLoginActivity> create(
      Provider<EnuoLoginPresenter> mPresenterProvider) {
    return new EnuoLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EnuoLoginActivity instance) {
    // get() is called on every injectMembers, so the provider alone decides whether the same
    // presenter is reused.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
