/*
 * Supplies a LiveVodActivity with its presenter. Each injectMembers call takes one
 * LiveVodPresenter from the held Provider and hands it to the BaseActivity injector, which stores
 * it in the activity's presenter field.
 */
package com.ixlavia.live.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.live.mvp.presenter.LiveVodPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveVodActivity_MembersInjector implements MembersInjector<LiveVodActivity> {
  private final Provider<LiveVodPresenter> mPresenterProvider;

  public LiveVodActivity_MembersInjector(Provider<LiveVodPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveVodActivity> create(
      Provider<LiveVodPresenter> mPresenterProvider) {
    return new LiveVodActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveVodActivity instance) {
    // Runs when LiveVodActivity.setupActivityComponent calls inject(this) on its component.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
