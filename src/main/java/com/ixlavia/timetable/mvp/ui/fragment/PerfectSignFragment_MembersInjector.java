/*
 * Sets the presenter of a PerfectSignFragment from a Provider by passing the provided value to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.timetable.mvp.presenter.PerfectSignPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerfectSignFragment_MembersInjector implements MembersInjector<PerfectSignFragment> {
  private final Provider<PerfectSignPresenter> mPresenterProvider;

  public PerfectSignFragment_MembersInjector(Provider<PerfectSignPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PerfectSignFragment> create(
      Provider<PerfectSignPresenter> mPresenterProvider) {
    return new PerfectSignFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PerfectSignFragment instance) {
    // Each call takes a new get() from the Provider, so its scoping decides whether two fragments
    // share a presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
