/*
 * Dagger members injector for CancelAccountActivity. On each injectMembers call it takes a
 * presenter from its provider and passes it to the base class injector, which sets the activity's
 * mPresenter field.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.CancelAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelAccountActivity_MembersInjector
    implements MembersInjector<CancelAccountActivity> {
  private final Provider<CancelAccountPresenter> mPresenterProvider;

  public CancelAccountActivity_MembersInjector(
      Provider<CancelAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CancelAccountActivity> create(
      Provider<CancelAccountPresenter> mPresenterProvider) {
    return new CancelAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CancelAccountActivity instance) {
    // Until this runs, mPresenter is null and the activity's confirm handler skips the cancel
    // request.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
