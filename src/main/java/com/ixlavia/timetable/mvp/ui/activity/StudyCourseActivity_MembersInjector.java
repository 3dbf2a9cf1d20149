/*
 * Injects the activity's presenter: injectMembers takes an instance from the provider on each call
 * and hands it to the base activity's injector, which stores it as the presenter. create only
 * wraps the provider in a new injector.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.timetable.mvp.presenter.StudyCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCourseActivity_MembersInjector implements MembersInjector<StudyCourseActivity> {
  private final Provider<StudyCoursePresenter> mPresenterProvider;

  public StudyCourseActivity_MembersInjector(Provider<StudyCoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyCourseActivity> create(
      Provider<StudyCoursePresenter> mPresenterProvider) {
    return new StudyCourseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyCourseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
