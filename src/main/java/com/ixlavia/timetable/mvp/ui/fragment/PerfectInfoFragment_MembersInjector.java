/*
 * Sets the presenter of a PerfectInfoFragment from a Provider by passing the provided value to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.timetable.mvp.presenter.PerfectInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerfectInfoFragment_MembersInjector implements MembersInjector<PerfectInfoFragment> {
  private final Provider<PerfectInfoPresenter> mPresenterProvider;

  public PerfectInfoFragment_MembersInjector(Provider<PerfectInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PerfectInfoFragment> create(
      Provider<PerfectInfoPresenter> mPresenterProvider) {
    return new PerfectInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PerfectInfoFragment instance) {
    // Each call makes its own get() on the Provider, so whether fragments share one presenter
    // depends on how that Provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
