/*
 * Dagger members injector that fills the activity's presenter field. create wraps a presenter
 * provider, and injectMembers asks that provider for an instance and stores it through the base
 * activity's injector. The component's inject call in setupActivityComponent is what runs it.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.ChangePassWordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePassWordActivity_MembersInjector implements MembersInjector<ChangePassWordActivity> {
  private final Provider<ChangePassWordPresenter> mPresenterProvider;

  public ChangePassWordActivity_MembersInjector(
      Provider<ChangePassWordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangePassWordActivity> create(
      Provider<ChangePassWordPresenter> mPresenterProvider) {
    return new ChangePassWordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePassWordActivity instance) {
    // Calls get on each injection; the provider's scope decides whether that call returns a new
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
