/*
 * Supplies IMTableListActivity with its presenter. The injector keeps one Provider, and each
 * injectMembers call takes a presenter from it and hands it to the base activity's injector, which
 * stores it on the activity.
 */
package com.ixlavia.im.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.im.mvp.presenter.IMTableListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMTableListActivity_MembersInjector implements MembersInjector<IMTableListActivity> {
  private final Provider<IMTableListPresenter> mPresenterProvider;

  public IMTableListActivity_MembersInjector(Provider<IMTableListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IMTableListActivity> create(
      Provider<IMTableListPresenter> mPresenterProvider) {
    return new IMTableListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IMTableListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
