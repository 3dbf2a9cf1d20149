/*
 * Supplies IMTestActivity with its presenter: each injectMembers call asks the provider given at
 * construction for an IMTestPresenter and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixlavia.im.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.im.mvp.presenter.IMTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMTestActivity_MembersInjector implements MembersInjector<IMTestActivity> {
  private final Provider<IMTestPresenter> mPresenterProvider;

  public IMTestActivity_MembersInjector(Provider<IMTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IMTestActivity> create(Provider<IMTestPresenter> mPresenterProvider) {
    return new IMTestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IMTestActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
