/*
 * Supplies a PerfectWebActivity with its presenter. Each injectMembers call asks the held Provider
 * for a presenter and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.timetable.mvp.presenter.PerfectWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerfectWebActivity_MembersInjector implements MembersInjector<PerfectWebActivity> {
  private final Provider<PerfectWebPresenter> mPresenterProvider;

  public PerfectWebActivity_MembersInjector(Provider<PerfectWebPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PerfectWebActivity> create(
      Provider<PerfectWebPresenter> mPresenterProvider) {
    return new PerfectWebActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PerfectWebActivity instance) {
    // The provider is asked once per call. Its scope decides whether a new presenter is handed out
    // each time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
