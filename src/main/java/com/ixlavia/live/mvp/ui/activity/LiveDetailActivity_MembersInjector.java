/*
 * Injects LiveDetailActivity's presenter. create wraps a presenter provider, and injectMembers
 * asks it for an instance on each call and hands it to
 * BaseActivity_MembersInjector.injectMPresenter for the given activity.
 */
package com.ixlavia.live.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.live.mvp.presenter.LiveDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveDetailActivity_MembersInjector
    implements MembersInjector<LiveDetailActivity> {
  private final Provider<LiveDetailPresenter> mPresenterProvider;

  public LiveDetailActivity_MembersInjector(Provider<LiveDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveDetailActivity> create(
      Provider<LiveDetailPresenter> mPresenterProvider) {
    return new LiveDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveDetailActivity instance) {
    // get() runs once per injection, so whether two activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
