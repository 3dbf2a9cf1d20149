/*
 * Gives a CustomWebActivity its presenter during Dagger injection: injectMembers gets a
 * CustomWebPresenter from the provider and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter. create builds the injector.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.CustomWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomWebActivity_MembersInjector implements MembersInjector<CustomWebActivity> {
  private final Provider<CustomWebPresenter> mPresenterProvider;

  public CustomWebActivity_MembersInjector(Provider<CustomWebPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomWebActivity> create(
      Provider<CustomWebPresenter> mPresenterProvider) {
    return new CustomWebActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomWebActivity instance) {
    // The provider is called once for each injection. Its binding decides whether the same
    // presenter is reused.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
