/*
 * Dagger members injector for the work-notice activity: it takes a presenter from its provider and
 * hands the field write to the base activity's injector.
 */
package com.ixlavia.couple.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.couple.mvp.presenter.CoupleWorkNoticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoupleWorkNoticeActivity_MembersInjector implements MembersInjector<CoupleWorkNoticeActivity> {
  private final Provider<CoupleWorkNoticePresenter> mPresenterProvider;

  public CoupleWorkNoticeActivity_MembersInjector(
      Provider<CoupleWorkNoticePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoupleWorkNoticeActivity> create(
      Provider<CoupleWorkNoticePresenter> mPresenterProvider) {
    return new CoupleWorkNoticeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoupleWorkNoticeActivity instance) {
    // Calls get() once for each injection, so the provider decides whether instances are shared,
    // and the base class helper assigns the presenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
