/*
 * Supplies an IMNoticeListActivity with its presenter. The provider given to the constructor or to
 * create is kept, and each injectMembers call takes a presenter from it and stores it in the
 * activity through the BaseActivity injector.
 */
package com.ixlavia.im.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.im.mvp.presenter.IMNoticeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMNoticeListActivity_MembersInjector implements MembersInjector<IMNoticeListActivity> {
  private final Provider<IMNoticeListPresenter> mPresenterProvider;

  public IMNoticeListActivity_MembersInjector(Provider<IMNoticeListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IMNoticeListActivity> create(
      Provider<IMNoticeListPresenter> mPresenterProvider) {

    return new IMNoticeListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IMNoticeListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
