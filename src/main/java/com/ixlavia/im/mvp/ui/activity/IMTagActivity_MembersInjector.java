/*
 * Supplies IMTagActivity with its presenter. The injector keeps one Provider, and each
 * injectMembers call takes a presenter from it and hands it to the base activity's injector, which
 * stores it on the activity.
 */
package com.ixlavia.im.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.im.mvp.presenter.IMTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMTagActivity_MembersInjector implements MembersInjector<IMTagActivity> {
  private final Provider<IMTagPresenter> mPresenterProvider;

  public IMTagActivity_MembersInjector(Provider<IMTagPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IMTagActivity> create(Provider<IMTagPresenter> mPresenterProvider) {
    return new IMTagActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IMTagActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
