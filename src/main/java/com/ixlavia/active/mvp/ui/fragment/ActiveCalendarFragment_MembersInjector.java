/*
 * Supplies ActiveCalendarFragment with its presenter. injectMembers takes an instance from the
 * provider and stores it in the fragment's mPresenter through the base fragment's injector.
 */
package com.ixlavia.active.mvp.ui.fragment;

import com.ixlavia.active.mvp.presenter.ActiveCalendarPresenter;
import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveCalendarFragment_MembersInjector implements MembersInjector<ActiveCalendarFragment> {
  private final Provider<ActiveCalendarPresenter> mPresenterProvider;

  public ActiveCalendarFragment_MembersInjector(Provider<ActiveCalendarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActiveCalendarFragment> create(
      Provider<ActiveCalendarPresenter> mPresenterProvider) {
    return new ActiveCalendarFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActiveCalendarFragment instance) {
    // Each call asks the provider again, so whether instances are shared depends on the provider's
    // scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
