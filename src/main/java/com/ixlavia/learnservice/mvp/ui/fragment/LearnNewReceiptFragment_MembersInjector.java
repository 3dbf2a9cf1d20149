/*
 * Gives the receipt fragment its presenter when the fragment is injected. The constructor and
 * create only store the provider. Each injectMembers call takes a presenter from the provider and
 * hands it to the base fragment's injector, which sets mPresenter.
 */
package com.ixlavia.learnservice.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnNewReceiptPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnNewReceiptFragment_MembersInjector implements MembersInjector<LearnNewReceiptFragment> {
  private final Provider<LearnNewReceiptPresenter> mPresenterProvider;

  public LearnNewReceiptFragment_MembersInjector(
      Provider<LearnNewReceiptPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnNewReceiptFragment> create(
      Provider<LearnNewReceiptPresenter> mPresenterProvider) {
    return new LearnNewReceiptFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnNewReceiptFragment instance) {
    // Whether each call yields a new presenter or a shared one depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
