/*
 * Sets the presenter of a LiveAllActionActivity by taking one LiveAllActionPresenter from its
 * provider and passing it to BaseActivity_MembersInjector.injectMPresenter. This fills the
 * mPresenter field that getData needs before it will send any request.
 */
package com.ixlavia.live.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.live.mvp.presenter.LiveAllActionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveAllActionActivity_MembersInjector
    implements MembersInjector<LiveAllActionActivity> {
  private final Provider<LiveAllActionPresenter> mPresenterProvider;

  public LiveAllActionActivity_MembersInjector(
      Provider<LiveAllActionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveAllActionActivity> create(
      Provider<LiveAllActionPresenter> mPresenterProvider) {
    return new LiveAllActionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveAllActionActivity instance) {
    // The provider is called once for each injected activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
