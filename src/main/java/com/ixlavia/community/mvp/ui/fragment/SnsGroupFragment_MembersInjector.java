/*
 * Supplies a SnsGroupFragment with its presenter: injectMembers takes an instance from the held
 * provider and passes it to the base fragment's injector, which sets the presenter that getData
 * checks before sending requests.
 */
package com.ixlavia.community.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.community.mvp.presenter.SnsGroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsGroupFragment_MembersInjector implements MembersInjector<SnsGroupFragment> {
  private final Provider<SnsGroupPresenter> mPresenterProvider;

  public SnsGroupFragment_MembersInjector(Provider<SnsGroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SnsGroupFragment> create(
      Provider<SnsGroupPresenter> mPresenterProvider) {
    return new SnsGroupFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SnsGroupFragment instance) {
    // The provider is asked for a presenter on every call, so injecting the same fragment twice
    // asks it twice.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
