/*
 * Gives a LearnBillFragment its presenter. injectMembers takes one from the provider and assigns
 * it through the base fragment's injector. create is a static factory that does the same as the
 * constructor.
 */
package com.ixlavia.learnservice.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnBillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnBillFragment_MembersInjector implements MembersInjector<LearnBillFragment> {
  private final Provider<LearnBillPresenter> mPresenterProvider;

  public LearnBillFragment_MembersInjector(Provider<LearnBillPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnBillFragment> create(
      Provider<LearnBillPresenter> mPresenterProvider) {
    return new LearnBillFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnBillFragment instance) {
    // The provider is asked on every call, so whether instances are shared depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
