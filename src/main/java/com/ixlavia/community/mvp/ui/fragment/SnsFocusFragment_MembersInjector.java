/*
 * Dagger members injector for the focus fragment: for each injection it takes one presenter from
 * the provider and stores it in the fragment through the base fragment's injector.
 */
package com.ixlavia.community.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.community.mvp.presenter.SnsFocusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsFocusFragment_MembersInjector implements MembersInjector<SnsFocusFragment> {
  private final Provider<SnsFocusPresenter> mPresenterProvider;

  public SnsFocusFragment_MembersInjector(Provider<SnsFocusPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SnsFocusFragment> create(
      Provider<SnsFocusPresenter> mPresenterProvider) {
    return new SnsFocusFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SnsFocusFragment instance) {
    // The provider is asked once for each injectMembers call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
