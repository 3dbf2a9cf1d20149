/*
 * Supplies a LiveStudyMainActivity with its presenter. It keeps a Provider of
 * LiveStudyMainPresenter, and on each injectMembers call it takes one presenter from that
 * provider. It then hands the presenter to the BaseActivity injector, which stores it in the
 * activity's presenter field.
 */
package com.ixlavia.live.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.live.mvp.presenter.LiveStudyMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveStudyMainActivity_MembersInjector implements MembersInjector<LiveStudyMainActivity> {
  private final Provider<LiveStudyMainPresenter> mPresenterProvider;

  public LiveStudyMainActivity_MembersInjector(Provider<LiveStudyMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveStudyMainActivity> create(
      Provider<LiveStudyMainPresenter> mPresenterProvider) {
    return new LiveStudyMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveStudyMainActivity instance) {
    // Provider.get runs once per injection, so whether activities share a presenter depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
