/*
 * Hands InfoCollectionActivity its presenter. injectMembers takes a new presenter from the stored
 * Provider and passes it to BaseActivity's injector, which sets mPresenter on the instance. create
 * is a static factory for this injector.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.InfoCollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoCollectionActivity_MembersInjector implements MembersInjector<InfoCollectionActivity> {
  private final Provider<InfoCollectionPresenter> mPresenterProvider;

  public InfoCollectionActivity_MembersInjector(Provider<InfoCollectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InfoCollectionActivity> create(
      Provider<InfoCollectionPresenter> mPresenterProvider) {
    return new InfoCollectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InfoCollectionActivity instance) {
    // Calls the Provider once for each injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
