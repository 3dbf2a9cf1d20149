/*
 * Supplies a LearnFragment with its LearnPresenter by asking the provider for one and passing it
 * to the base fragment's injection helper; create is a static factory equivalent to the
 * constructor.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.LearnPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnFragment_MembersInjector implements MembersInjector<LearnFragment> {
  private final Provider<LearnPresenter> mPresenterProvider;

  public LearnFragment_MembersInjector(Provider<LearnPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnFragment> create(
      Provider<LearnPresenter> mPresenterProvider) {
    return new LearnFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnFragment instance) {
    // get() is called on each injection, not once at construction.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
