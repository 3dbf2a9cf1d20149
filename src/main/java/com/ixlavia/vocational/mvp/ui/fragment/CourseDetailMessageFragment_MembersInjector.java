/*
 * Hands the fragment its presenter from a provider, through the shared BaseFragment injector.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.CourseDetailMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailMessageFragment_MembersInjector implements MembersInjector<CourseDetailMessageFragment> {
  /**
   * Source of the presenter, queried once for each injectMembers call.
   */
  private final Provider<CourseDetailMessagePresenter> mPresenterProvider;

  public CourseDetailMessageFragment_MembersInjector(Provider<CourseDetailMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<CourseDetailMessageFragment> create(Provider<CourseDetailMessagePresenter> mPresenterProvider) {
    return new CourseDetailMessageFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(final CourseDetailMessageFragment instance) {
    // Takes a value from the provider on every call and stores it as the fragment's presenter
    // through BaseFragment's injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
