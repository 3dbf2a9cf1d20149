/*
 * Supplies the presenter when Dagger injects a CourseDetail3Activity: injectMembers pulls a
 * CourseDetail3Presenter from the provider and hands it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter. The static create is just a factory for this
 * injector.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.CourseDetail3Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetail3Activity_MembersInjector implements MembersInjector<CourseDetail3Activity> {
  private final Provider<CourseDetail3Presenter> mPresenterProvider;

  public CourseDetail3Activity_MembersInjector(Provider<CourseDetail3Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetail3Activity> create(
      Provider<CourseDetail3Presenter> mPresenterProvider) {
    return new CourseDetail3Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetail3Activity instance) {
    // Calls the provider once on every injection. Whether the presenter is shared or new depends
    // on the provider's binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
