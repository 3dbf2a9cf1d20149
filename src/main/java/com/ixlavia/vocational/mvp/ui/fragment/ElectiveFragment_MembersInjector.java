/*
 * Supplies ElectiveFragment with its presenter. Each injectMembers call takes a fresh value from
 * the provider and passes it to the base fragment's injector, so the fragment must go through this
 * before it uses its presenter.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.ElectivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElectiveFragment_MembersInjector implements MembersInjector<ElectiveFragment> {
  private final Provider<ElectivePresenter> mPresenterProvider;

  public ElectiveFragment_MembersInjector(Provider<ElectivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ElectiveFragment> create(
      Provider<ElectivePresenter> mPresenterProvider) {
    return new ElectiveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ElectiveFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
