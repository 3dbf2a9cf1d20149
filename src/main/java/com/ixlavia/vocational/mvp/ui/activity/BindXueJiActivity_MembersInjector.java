/*
 * Dagger members injector for BindXueJiActivity. Each injectMembers call asks the provider for a
 * presenter and stores it in the activity's inherited mPresenter field through the base class
 * injector.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.BindXueJiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindXueJiActivity_MembersInjector
    implements MembersInjector<BindXueJiActivity> {
  private final Provider<BindXueJiPresenter> mPresenterProvider;

  public BindXueJiActivity_MembersInjector(Provider<BindXueJiPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindXueJiActivity> create(
      Provider<BindXueJiPresenter> mPresenterProvider) {
    return new BindXueJiActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindXueJiActivity instance) {
    // The provider is queried on every injection, so the presenter's scope binding decides whether
    // it is shared or new.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
