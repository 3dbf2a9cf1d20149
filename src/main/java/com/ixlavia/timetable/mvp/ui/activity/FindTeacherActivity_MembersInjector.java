/*
 * Dagger members injector for FindTeacherActivity: injectMembers takes a presenter from the
 * provider and stores it into the activity through the base activity's injector.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.timetable.mvp.presenter.FindTeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindTeacherActivity_MembersInjector implements MembersInjector<FindTeacherActivity> {
  private final Provider<FindTeacherPresenter> mPresenterProvider;

  public FindTeacherActivity_MembersInjector(Provider<FindTeacherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindTeacherActivity> create(Provider<FindTeacherPresenter> mPresenterProvider) {
    return new FindTeacherActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindTeacherActivity instance) {
    // Calls get() once per injection; whether the presenter is new each time depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
