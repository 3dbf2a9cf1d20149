/*
 * Dagger member injector that takes a presenter from the provider and puts it into
 * PerfectFailureActivity's mPresenter field through the base activity's injector.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.timetable.mvp.presenter.PerfectFailurePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerfectFailureActivity_MembersInjector implements MembersInjector<PerfectFailureActivity> {
  private final Provider<PerfectFailurePresenter> mPresenterProvider;

  public PerfectFailureActivity_MembersInjector(Provider<PerfectFailurePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PerfectFailureActivity> create(
      Provider<PerfectFailurePresenter> mPresenterProvider) {
    return new PerfectFailureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PerfectFailureActivity instance) {
    // Asks the provider on every injection. Whether that yields a new presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
