/*
 * Supplies a fragment with its presenter: create wraps a Provider, and each injectMembers call
 * pulls a presenter from it and hands it to the base fragment's injector to set.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.TrainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainFragment_MembersInjector
    implements MembersInjector<TrainFragment> {
  private final Provider<TrainPresenter> mPresenterProvider;

  public TrainFragment_MembersInjector(Provider<TrainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrainFragment> create(
      Provider<TrainPresenter> mPresenterProvider) {
    return new TrainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrainFragment instance) {
    // get() runs on every call, so each injected fragment receives whatever the provider returns
    // at that moment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
