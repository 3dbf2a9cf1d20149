/*
 * Injects the assign-name activity's presenter: the constructor or the static create factory keeps
 * the provider, and each injectMembers call takes one ActivityAssignNamePresenter from it and
 * passes it, with the activity, to the base activity's injectMPresenter.
 */
package com.ixlavia.im.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.im.mvp.presenter.ActivityAssignNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMAssignNameActivity_MembersInjector implements MembersInjector<IMAssignNameActivity> {
  private final Provider<ActivityAssignNamePresenter> mPresenterProvider;

  public IMAssignNameActivity_MembersInjector(
      Provider<ActivityAssignNamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IMAssignNameActivity> create(
      Provider<ActivityAssignNamePresenter> mPresenterProvider) {
    return new IMAssignNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IMAssignNameActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
