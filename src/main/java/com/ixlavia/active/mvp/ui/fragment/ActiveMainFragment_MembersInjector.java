/*
 * Injects the fragment's presenter by taking a value from the provider and handing it to the base
 * fragment's injector, which sets mPresenter. Each injectMembers call asks the provider again.
 */
package com.ixlavia.active.mvp.ui.fragment;

import com.ixlavia.active.mvp.presenter.ActiveMainPresenter;
import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveMainFragment_MembersInjector implements MembersInjector<ActiveMainFragment> {
  private final Provider<ActiveMainPresenter> mPresenterProvider;

  public ActiveMainFragment_MembersInjector(Provider<ActiveMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActiveMainFragment> create(
      Provider<ActiveMainPresenter> mPresenterProvider) {
    return new ActiveMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActiveMainFragment instance) {
    // Whether repeated injections share one presenter depends on the provider's scope, not on this
    // class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
