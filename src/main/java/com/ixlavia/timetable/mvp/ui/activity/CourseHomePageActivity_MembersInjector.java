/*
 * Injects the presenter into a CourseHomePageActivity. It holds a Provider of
 * CourseHomePagePresenter, and injectMembers passes the provided presenter to
 * BaseActivity_MembersInjector.injectMPresenter; create is a static shortcut for the constructor.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.timetable.mvp.presenter.CourseHomePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CourseHomePageActivity_MembersInjector implements MembersInjector<CourseHomePageActivity> {
  private final Provider<CourseHomePagePresenter> mPresenterProvider;

  public CourseHomePageActivity_MembersInjector(Provider<CourseHomePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseHomePageActivity> create(
      Provider<CourseHomePagePresenter> mPresenterProvider) {
    return new CourseHomePageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseHomePageActivity instance) {
    // get() is called on each injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
