/*
 * Gives FaceAuthActivity its presenter through Dagger. The provider passed at creation is kept,
 * and each injectMembers call takes get() from it and passes the result to the BaseActivity
 * injector, which assigns mPresenter.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.FaceAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceAuthActivity_MembersInjector implements MembersInjector<FaceAuthActivity> {
  private final Provider<FaceAuthPresenter> mPresenterProvider;

  public FaceAuthActivity_MembersInjector(Provider<FaceAuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FaceAuthActivity> create(
      Provider<FaceAuthPresenter> mPresenterProvider) {
    return new FaceAuthActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FaceAuthActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
