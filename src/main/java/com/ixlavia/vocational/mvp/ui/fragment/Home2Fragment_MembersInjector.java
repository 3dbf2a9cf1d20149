/*
 * Supplies a Home2Fragment with its presenter. Each injectMembers call takes a Home2Presenter from
 * the stored provider and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.Home2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Home2Fragment_MembersInjector implements MembersInjector<Home2Fragment> {
  private final Provider<Home2Presenter> mPresenterProvider;

  public Home2Fragment_MembersInjector(Provider<Home2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Home2Fragment> create(Provider<Home2Presenter> mPresenterProvider) {
    return new Home2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Home2Fragment instance) {
    // The provider is asked anew on every injection. Whether that yields a shared or a fresh
    // presenter depends on how it is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
