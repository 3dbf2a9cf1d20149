/*
 * Supplies SnsUserWeiboFragment with its presenter. injectMembers takes one SnsUserWeiboPresenter
 * from the provider and hands it to the base fragment's injector, which sets the fragment's
 * mPresenter field.
 */
package com.ixlavia.community.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.community.mvp.presenter.SnsUserWeiboPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsUserWeiboFragment_MembersInjector implements MembersInjector<SnsUserWeiboFragment> {
  private final Provider<SnsUserWeiboPresenter> mPresenterProvider;

  public SnsUserWeiboFragment_MembersInjector(Provider<SnsUserWeiboPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SnsUserWeiboFragment> create(Provider<SnsUserWeiboPresenter> mPresenterProvider) {
    return new SnsUserWeiboFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SnsUserWeiboFragment instance) {
    // Runs during the inject call in setupFragmentComponent. Until then mPresenter is unset, which
    // is why getData checks it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
