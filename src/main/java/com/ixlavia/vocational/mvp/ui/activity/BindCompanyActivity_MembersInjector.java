/*
 * Sets the presenter on a BindCompanyActivity. injectMembers takes an instance from the provider
 * on each call and passes it to the base-activity injector, which assigns mPresenter. create only
 * wraps the provider in a new injector.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.BindCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindCompanyActivity_MembersInjector implements MembersInjector<BindCompanyActivity> {
  private final Provider<BindCompanyPresenter> mPresenterProvider;

  public BindCompanyActivity_MembersInjector(Provider<BindCompanyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindCompanyActivity> create(
      Provider<BindCompanyPresenter> mPresenterProvider) {
    return new BindCompanyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindCompanyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
