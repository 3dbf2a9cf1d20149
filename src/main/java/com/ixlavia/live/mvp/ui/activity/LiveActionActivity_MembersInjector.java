/*
 * Sets the presenter of a LiveActionActivity by taking one LiveActionPresenter from its provider
 * and passing it to BaseActivity_MembersInjector.injectMPresenter. This fills the mPresenter field
 * that getData checks before every request.
 */
package com.ixlavia.live.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.live.mvp.presenter.LiveActionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveActionActivity_MembersInjector implements MembersInjector<LiveActionActivity> {
  private final Provider<LiveActionPresenter> mPresenterProvider;

  public LiveActionActivity_MembersInjector(Provider<LiveActionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveActionActivity> create(
      Provider<LiveActionPresenter> mPresenterProvider) {
    return new LiveActionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveActionActivity instance) {
    // One provider call per injected activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
