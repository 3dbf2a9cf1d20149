/*
 * Injects the detail screen's presenter by getting one from the provider and handing it to the
 * base activity's injector, which stores it in the activity's presenter field.
 */
package com.ixlavia.community.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.community.mvp.presenter.SnsWeiboDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsWeiboDetailActivity_MembersInjector implements MembersInjector<SnsWeiboDetailActivity> {
  private final Provider<SnsWeiboDetailPresenter> mPresenterProvider;

  public SnsWeiboDetailActivity_MembersInjector(
      Provider<SnsWeiboDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SnsWeiboDetailActivity> create(
      Provider<SnsWeiboDetailPresenter> mPresenterProvider) {
    return new SnsWeiboDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SnsWeiboDetailActivity instance) {
    // The provider is asked on each call, so every injected activity gets whatever instance the
    // provider returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
