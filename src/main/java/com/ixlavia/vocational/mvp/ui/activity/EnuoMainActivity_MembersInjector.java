/*
 * Injects the main presenter into an EnuoMainActivity by passing a presenter from the provider to
 * the base activity's injector, which sets mPresenter.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.EnuoMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnuoMainActivity_MembersInjector implements MembersInjector<EnuoMainActivity> {
  private final Provider<EnuoMainPresenter> mPresenterProvider;

  public EnuoMainActivity_MembersInjector(Provider<EnuoMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EnuoMainActivity> create(
      Provider<EnuoMainPresenter> mPresenterProvider) {
    return new EnuoMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EnuoMainActivity instance) {
    // get() is called on every injectMembers, so the provider alone decides whether the same
    // presenter is reused.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
