/*
 * Supplies an IMPersonalInfoActivity with its presenter. The provider given to the constructor or
 * to create is kept, and each injectMembers call takes a presenter from it and stores it in the
 * activity through the BaseActivity injector.
 */
package com.ixlavia.im.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.im.mvp.presenter.IMPersonalInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMPersonalInfoActivity_MembersInjector implements MembersInjector<IMPersonalInfoActivity> {
  private final Provider<IMPersonalInfoPresenter> mPresenterProvider;

  public IMPersonalInfoActivity_MembersInjector(
      Provider<IMPersonalInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IMPersonalInfoActivity> create(
      Provider<IMPersonalInfoPresenter> mPresenterProvider) {

    return new IMPersonalInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IMPersonalInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
