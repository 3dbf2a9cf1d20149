/*
 * Injects InitSettingActivity's presenter: injectMembers asks the provider for a presenter and
 * passes it to the base activity's injector, which sets mPresenter.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.InitSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitSettingActivity_MembersInjector implements MembersInjector<InitSettingActivity> {
  private final Provider<InitSettingPresenter> mPresenterProvider;

  public InitSettingActivity_MembersInjector(Provider<InitSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InitSettingActivity> create(
      Provider<InitSettingPresenter> mPresenterProvider) {
    return new InitSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InitSettingActivity instance) {
    // The provider is asked on each call, so a new presenter is assigned every time injection
    // runs.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
