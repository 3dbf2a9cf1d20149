/*
 * Supplies a PerfectSuccessActivity with its presenter. Each injectMembers call asks the held
 * Provider for a presenter and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.timetable.mvp.presenter.PerfectSuccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerfectSuccessActivity_MembersInjector implements MembersInjector<PerfectSuccessActivity> {
  private final Provider<PerfectSuccessPresenter> mPresenterProvider;

  public PerfectSuccessActivity_MembersInjector(Provider<PerfectSuccessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PerfectSuccessActivity> create(
      Provider<PerfectSuccessPresenter> mPresenterProvider) {
    return new PerfectSuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PerfectSuccessActivity instance) {
    // The provider is asked once per call. Whether two activities share one presenter therefore
    // depends only on how that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
