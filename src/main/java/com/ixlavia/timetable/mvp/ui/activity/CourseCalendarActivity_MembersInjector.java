/*
 * Injects the presenter into a CourseCalendarActivity. It holds a Provider of
 * CourseCalendarPresenter, and injectMembers hands the provided presenter to
 * BaseActivity_MembersInjector.injectMPresenter; create is a static shortcut for the constructor.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.timetable.mvp.presenter.CourseCalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CourseCalendarActivity_MembersInjector implements MembersInjector<CourseCalendarActivity> {
  private final Provider<CourseCalendarPresenter> mPresenterProvider;

  public CourseCalendarActivity_MembersInjector(Provider<CourseCalendarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseCalendarActivity> create(
      Provider<CourseCalendarPresenter> mPresenterProvider) {
    return new CourseCalendarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseCalendarActivity instance) {
    // get() is called on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
