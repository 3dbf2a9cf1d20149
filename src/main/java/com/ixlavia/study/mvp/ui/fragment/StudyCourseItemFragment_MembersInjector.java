/*
 * Gives a StudyCourseItemFragment its presenter. It takes whatever the provider returns and stores
 * it through the base fragment's injector.
 */
package com.ixlavia.study.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyCourseItemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCourseItemFragment_MembersInjector implements MembersInjector<StudyCourseItemFragment> {
  private final Provider<StudyCourseItemPresenter> mPresenterProvider;

  /**
   * Keeps the provider so that get is called only when injectMembers runs, not when the injector
   * is built.
   */
  public StudyCourseItemFragment_MembersInjector(
      Provider<StudyCourseItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyCourseItemFragment> create(
      Provider<StudyCourseItemPresenter> mPresenterProvider) {
    return new StudyCourseItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyCourseItemFragment instance) {
    // Each call asks the provider for a presenter and sets it on the instance through the base
    // fragment's static helper.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
