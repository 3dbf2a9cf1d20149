/*
 * Supplies SnsUserDetailActivity with its presenter. It holds a presenter provider, and on each
 * injectMembers call it takes a presenter from that provider and passes it to the BaseActivity
 * injector helper, which sets the activity's presenter field.
 */
package com.ixlavia.community.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.community.mvp.presenter.SnsUserDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsUserDetailActivity_MembersInjector implements MembersInjector<SnsUserDetailActivity> {
  private final Provider<SnsUserDetailPresenter> mPresenterProvider;

  public SnsUserDetailActivity_MembersInjector(Provider<SnsUserDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SnsUserDetailActivity> create(
      Provider<SnsUserDetailPresenter> mPresenterProvider) {
    return new SnsUserDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SnsUserDetailActivity instance) {
    // get() is called on every injection, so whether the same presenter is reused depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
