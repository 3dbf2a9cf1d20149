/*
 * Supplies an ImContainerFragment with its presenter. Each injectMembers call takes an
 * ImContainerPresenter from the stored provider and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.ImContainerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImContainerFragment_MembersInjector implements MembersInjector<ImContainerFragment> {
  private final Provider<ImContainerPresenter> mPresenterProvider;

  public ImContainerFragment_MembersInjector(Provider<ImContainerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImContainerFragment> create(
      Provider<ImContainerPresenter> mPresenterProvider) {
    return new ImContainerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImContainerFragment instance) {
    // The provider is queried on each call, so injecting twice can hand over a second presenter
    // unless the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
