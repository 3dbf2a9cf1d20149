/*
 * Dagger members injector for the password login activity: injectMembers takes a presenter from
 * the provider on each call and passes it to the base activity's injector, which assigns the
 * activity's mPresenter field.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.PassWordLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassWordLoginActivity_MembersInjector implements MembersInjector<PassWordLoginActivity> {
  private final Provider<PassWordLoginPresenter> mPresenterProvider;

  public PassWordLoginActivity_MembersInjector(
      Provider<PassWordLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PassWordLoginActivity> create(
      Provider<PassWordLoginPresenter> mPresenterProvider) {
    return new PassWordLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PassWordLoginActivity instance) {
    // Whether get returns a new presenter or a shared one depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
