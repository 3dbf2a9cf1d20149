/*
 * Supplies a LiveStateListFragment's presenter for Dagger. The provider is kept, asked for a
 * presenter on each injectMembers call, and the result is handed to
 * BaseFragment_MembersInjector.injectMPresenter. This is how mPresenter is set when
 * setupFragmentComponent calls inject.
 */
package com.ixlavia.live.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.live.mvp.presenter.LiveStateListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveStateListFragment_MembersInjector implements MembersInjector<LiveStateListFragment> {
  private final Provider<LiveStateListPresenter> mPresenterProvider;

  public LiveStateListFragment_MembersInjector(Provider<LiveStateListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that simply wraps the provider; it holds no other state.
   */
  public static MembersInjector<LiveStateListFragment> create(
      Provider<LiveStateListPresenter> mPresenterProvider) {
    return new LiveStateListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveStateListFragment instance) {
    // get runs on every injection, so whether repeated injections share one presenter depends on
    // the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
