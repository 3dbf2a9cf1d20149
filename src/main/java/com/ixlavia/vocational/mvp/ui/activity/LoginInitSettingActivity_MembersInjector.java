/*
 * Injects a LoginInitSettingActivity's presenter. Each injectMembers call takes a presenter from
 * the provider and passes it to the base-activity injector, which sets it on the activity. create
 * and the constructor only keep the provider, so nothing is cached here and scoping is left to the
 * provider.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.LoginInitSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginInitSettingActivity_MembersInjector implements MembersInjector<LoginInitSettingActivity> {
  private final Provider<LoginInitSettingPresenter> mPresenterProvider;

  public LoginInitSettingActivity_MembersInjector(
      Provider<LoginInitSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginInitSettingActivity> create(
      Provider<LoginInitSettingPresenter> mPresenterProvider) {
    return new LoginInitSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginInitSettingActivity instance) {
    // Asks the provider for a presenter on every call, so injecting twice may produce a different
    // instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
