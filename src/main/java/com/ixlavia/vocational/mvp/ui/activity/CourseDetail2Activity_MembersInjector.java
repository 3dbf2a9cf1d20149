/*
 * Lets Dagger fill in a CourseDetail2Activity: each injectMembers call takes a
 * CourseDetail2Presenter from the provider and passes it, along with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter. create does the same job as the constructor.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.CourseDetail2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetail2Activity_MembersInjector implements MembersInjector<CourseDetail2Activity> {
  private final Provider<CourseDetail2Presenter> mPresenterProvider;

  public CourseDetail2Activity_MembersInjector(Provider<CourseDetail2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetail2Activity> create(
      Provider<CourseDetail2Presenter> mPresenterProvider) {
    return new CourseDetail2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetail2Activity instance) {
    // get() runs once per injection. Whether it returns a new presenter each time depends on how
    // the provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
