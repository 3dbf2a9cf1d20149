/*
 * Supplies an EnuoRegisterActivity with its presenter by taking a value from the provider on each
 * injectMembers call.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.EnuoRegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnuoRegisterActivity_MembersInjector implements MembersInjector<EnuoRegisterActivity> {
  private final Provider<EnuoRegisterPresenter> mPresenterProvider;

  public EnuoRegisterActivity_MembersInjector(Provider<EnuoRegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EnuoRegisterActivity> create(
      Provider<EnuoRegisterPresenter> mPresenterProvider) {
    return new EnuoRegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EnuoRegisterActivity instance) {
    // The presenter is stored through the base activity's injector, because mPresenter is declared
    // there.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
