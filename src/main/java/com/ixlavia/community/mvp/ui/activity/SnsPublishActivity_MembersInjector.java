/*
 * Fills the activity's injected presenter field: at injection time it takes a presenter from the
 * provider and hands it to the base-activity injector, which sets mPresenter on the given
 * activity.
 */
package com.ixlavia.community.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.community.mvp.presenter.SnsPublishPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsPublishActivity_MembersInjector implements MembersInjector<SnsPublishActivity> {
  private final Provider<SnsPublishPresenter> mPresenterProvider;

  public SnsPublishActivity_MembersInjector(Provider<SnsPublishPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SnsPublishActivity> create(
      Provider<SnsPublishPresenter> mPresenterProvider) {
    return new SnsPublishActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SnsPublishActivity instance) {
    // Each injection calls mPresenterProvider.get(), so what is injected depends on the provider's
    // scoping.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
