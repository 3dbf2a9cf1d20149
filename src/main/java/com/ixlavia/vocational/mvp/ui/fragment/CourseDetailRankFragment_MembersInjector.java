/*
 * Supplies the fragment's presenter. create wraps a Provider, and injectMembers takes a presenter
 * from that Provider and passes it to the base fragment's injector, which assigns it to
 * mPresenter.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.CourseDetailRankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailRankFragment_MembersInjector implements MembersInjector<CourseDetailRankFragment> {
  private final Provider<CourseDetailRankPresenter> mPresenterProvider;

  public CourseDetailRankFragment_MembersInjector(
      Provider<CourseDetailRankPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetailRankFragment> create(
      Provider<CourseDetailRankPresenter> mPresenterProvider) {
    return new CourseDetailRankFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailRankFragment instance) {
    // get() is called on every injection, so whether a fragment receives a new or a shared
    // presenter depends on the Provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
