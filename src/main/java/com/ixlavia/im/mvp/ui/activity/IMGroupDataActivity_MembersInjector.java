/*
 * Supplies the activity's presenter: every injectMembers call takes a value from the provider and
 * hands it to the base activity's injector, which stores it in mPresenter of the given activity.
 */
package com.ixlavia.im.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.im.mvp.presenter.IMGroupDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMGroupDataActivity_MembersInjector implements MembersInjector<IMGroupDataActivity> {
  private final Provider<IMGroupDataPresenter> mPresenterProvider;

  public IMGroupDataActivity_MembersInjector(Provider<IMGroupDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IMGroupDataActivity> create(
      Provider<IMGroupDataPresenter> mPresenterProvider) {
    return new IMGroupDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IMGroupDataActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
