/*
 * Gives the order fragment its presenter when the fragment is injected. The constructor and create
 * only store the provider. Each injectMembers call takes a presenter from the provider and passes
 * it to the base fragment's injector, which sets mPresenter.
 */
package com.ixlavia.learnservice.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnOrderPaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnOrderPaymentFragment_MembersInjector implements MembersInjector<LearnOrderPaymentFragment> {
  private final Provider<LearnOrderPaymentPresenter> mPresenterProvider;

  public LearnOrderPaymentFragment_MembersInjector(
      Provider<LearnOrderPaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnOrderPaymentFragment> create(
      Provider<LearnOrderPaymentPresenter> mPresenterProvider) {
    return new LearnOrderPaymentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnOrderPaymentFragment instance) {
    // Whether each call yields a new presenter or a shared one depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
