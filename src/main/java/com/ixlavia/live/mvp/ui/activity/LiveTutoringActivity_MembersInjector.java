/*
 * Supplies a LiveTutoringActivity with its presenter. On each injectMembers call it takes one
 * LiveTutoringPresenter from the held Provider and hands it to the BaseActivity injector, which
 * sets the activity's presenter field.
 */
package com.ixlavia.live.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.live.mvp.presenter.LiveTutoringPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveTutoringActivity_MembersInjector implements MembersInjector<LiveTutoringActivity> {
  private final Provider<LiveTutoringPresenter> mPresenterProvider;

  public LiveTutoringActivity_MembersInjector(Provider<LiveTutoringPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveTutoringActivity> create(
      Provider<LiveTutoringPresenter> mPresenterProvider) {
    return new LiveTutoringActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveTutoringActivity instance) {
    // get is called per injection, so the provider's scope decides whether a fresh presenter is
    // made each time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
