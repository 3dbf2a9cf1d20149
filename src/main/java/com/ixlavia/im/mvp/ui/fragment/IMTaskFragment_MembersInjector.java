/*
 * Injects IMTaskFragment's presenter. injectMembers asks the provider for a presenter and hands it
 * to the base fragment's injector, which sets the mPresenter field that getData checks before
 * requesting tasks.
 */
package com.ixlavia.im.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.im.mvp.presenter.IMTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMTaskFragment_MembersInjector implements MembersInjector<IMTaskFragment> {
  private final Provider<IMTaskPresenter> mPresenterProvider;

  public IMTaskFragment_MembersInjector(Provider<IMTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IMTaskFragment> create(Provider<IMTaskPresenter> mPresenterProvider) {
    return new IMTaskFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IMTaskFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
