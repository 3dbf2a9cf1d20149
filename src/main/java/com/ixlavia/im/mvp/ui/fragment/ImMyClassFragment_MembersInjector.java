/*
 * Supplies ImMyClassFragment with its presenter: create wraps a presenter Provider, and
 * injectMembers takes a presenter from it and passes it to
 * BaseFragment_MembersInjector.injectMPresenter for the given fragment.
 */
package com.ixlavia.im.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.im.mvp.presenter.ImMyClassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImMyClassFragment_MembersInjector implements MembersInjector<ImMyClassFragment> {
  private final Provider<ImMyClassPresenter> mPresenterProvider;

  public ImMyClassFragment_MembersInjector(Provider<ImMyClassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImMyClassFragment> create(
      Provider<ImMyClassPresenter> mPresenterProvider) {
    return new ImMyClassFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImMyClassFragment instance) {
    // Provider.get runs on every injection, so whether fragments share a presenter depends on how
    // that provider is bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
