/*
 * Supplies the introduction fragment's presenter: each injectMembers call takes one
 * CourseIntroductionPresenter from the Provider given at construction and stores it through
 * BaseFragment_MembersInjector.injectMPresenter, setting the mPresenter field that getData checks
 * for null.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.timetable.mvp.presenter.CourseIntroductionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseIntroductionFragment_MembersInjector
    implements MembersInjector<CourseIntroductionFragment> {
  private final Provider<CourseIntroductionPresenter> mPresenterProvider;

  public CourseIntroductionFragment_MembersInjector(
      Provider<CourseIntroductionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseIntroductionFragment> create(
      Provider<CourseIntroductionPresenter> mPresenterProvider) {
    return new CourseIntroductionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseIntroductionFragment instance) {
    // One get() per injection; the provider's scope decides whether instances are shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
