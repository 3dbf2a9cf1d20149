/*
 * Supplies the fragment's presenter: each injectMembers call takes one CourseHomeworkPresenter
 * from the Provider and stores it through BaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.timetable.mvp.presenter.CourseHomeworkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseHomeworkFragment_MembersInjector
    implements MembersInjector<CourseHomeworkFragment> {
  private final Provider<CourseHomeworkPresenter> mPresenterProvider;

  public CourseHomeworkFragment_MembersInjector(
      Provider<CourseHomeworkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseHomeworkFragment> create(
      Provider<CourseHomeworkPresenter> mPresenterProvider) {
    return new CourseHomeworkFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseHomeworkFragment instance) {
    // get() is called once per injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
