/*
 * Fills a Main2Activity's presenter field through the base activity's injector, taking the
 * presenter from the provider given at construction.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.Main2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Main2Activity_MembersInjector implements MembersInjector<Main2Activity> {
  private final Provider<Main2Presenter> mPresenterProvider;

  public Main2Activity_MembersInjector(Provider<Main2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Main2Activity> create(Provider<Main2Presenter> mPresenterProvider) {
    return new Main2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Main2Activity instance) {
    // Calls get() once per injection, so each injected activity receives whatever the provider
    // yields at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
