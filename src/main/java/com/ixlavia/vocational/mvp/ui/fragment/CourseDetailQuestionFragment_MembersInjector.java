/*
 * Injects the presenter into the question fragment by taking it from a provider and passing it to
 * BaseFragment's shared injector.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.CourseDetailQuestionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailQuestionFragment_MembersInjector implements MembersInjector<CourseDetailQuestionFragment> {
  /**
   * Provider that is queried on every injection. Whether it gives a new presenter each time is not
   * decided here.
   */
  private final Provider<CourseDetailQuestionPresenter> mPresenterProvider;

  public CourseDetailQuestionFragment_MembersInjector(Provider<CourseDetailQuestionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that returns a new injector wrapping the given provider.
   */
  public static MembersInjector<CourseDetailQuestionFragment> create(Provider<CourseDetailQuestionPresenter> mPresenterProvider) {
    return new CourseDetailQuestionFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(final CourseDetailQuestionFragment instance) {
    // The presenter lands in the base fragment's field, where the fragment reads it as mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
