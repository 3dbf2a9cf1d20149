/*
 * Dagger members injector for RegionActivity that sets its mPresenter field through the base
 * activity's injector. It takes the presenter from the provider on every injection.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.RegionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegionActivity_MembersInjector implements MembersInjector<RegionActivity> {
  private final Provider<RegionPresenter> mPresenterProvider;

  public RegionActivity_MembersInjector(Provider<RegionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegionActivity> create(
      Provider<RegionPresenter> mPresenterProvider) {
    return new RegionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegionActivity instance) {
    // Calls get() once per injection, and the provider's scope decides whether each call returns
    // the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
