/*
 * Supplies the presenter to CoupleUserInfoActivity: injectMembers takes one presenter from the
 * provider on each call and stores it through the base activity's injector.
 */
package com.ixlavia.couple.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.couple.mvp.presenter.CoupleUserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoupleUserInfoActivity_MembersInjector implements MembersInjector<CoupleUserInfoActivity> {
  private final Provider<CoupleUserInfoPresenter> mPresenterProvider;

  public CoupleUserInfoActivity_MembersInjector(
      Provider<CoupleUserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoupleUserInfoActivity> create(
      Provider<CoupleUserInfoPresenter> mPresenterProvider) {
    return new CoupleUserInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoupleUserInfoActivity instance) {
    // Every call pulls a value from the provider, so injecting the same activity twice replaces
    // its presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
