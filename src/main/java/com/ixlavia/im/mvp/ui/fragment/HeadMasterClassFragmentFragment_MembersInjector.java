/*
 * Dagger members injector that sets HeadMasterClassFragmentFragment's presenter field, inherited
 * from BaseFragment, from a provider. create and the constructor only store that provider.
 * injectMembers asks the provider for a presenter on every call, so sharing between fragments
 * depends on the provider's scope, and it must run before the fragment uses mPresenter.
 */
package com.ixlavia.im.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.im.mvp.presenter.HeadMasterClassFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadMasterClassFragmentFragment_MembersInjector implements MembersInjector<HeadMasterClassFragmentFragment> {
  private final Provider<HeadMasterClassFragmentPresenter> mPresenterProvider;

  public HeadMasterClassFragmentFragment_MembersInjector(
      Provider<HeadMasterClassFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HeadMasterClassFragmentFragment> create(
      Provider<HeadMasterClassFragmentPresenter> mPresenterProvider) {
    return new HeadMasterClassFragmentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HeadMasterClassFragmentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
