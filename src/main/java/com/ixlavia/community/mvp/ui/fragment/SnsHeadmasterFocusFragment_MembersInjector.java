/*
 * Supplies a SnsHeadmasterFocusFragment with its presenter. injectMembers takes an instance from
 * the held provider and passes it to the base fragment's injector, which sets the presenter that
 * getData and getCourseFocusDone use.
 */
package com.ixlavia.community.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.community.mvp.presenter.SnsHeadmasterFocusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsHeadmasterFocusFragment_MembersInjector implements MembersInjector<SnsHeadmasterFocusFragment> {
  private final Provider<SnsHeadmasterFocusPresenter> mPresenterProvider;

  public SnsHeadmasterFocusFragment_MembersInjector(
      Provider<SnsHeadmasterFocusPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SnsHeadmasterFocusFragment> create(
      Provider<SnsHeadmasterFocusPresenter> mPresenterProvider) {
    return new SnsHeadmasterFocusFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SnsHeadmasterFocusFragment instance) {
    // The provider is asked on every call, so a second injection can replace the presenter with
    // whatever the provider returns then.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
