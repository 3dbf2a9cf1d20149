/*
 * Supplies LearnExamCourseChooseActivity's presenter through Dagger. create wraps a presenter
 * provider, and injectMembers takes one presenter from it and passes it to the base activity's
 * presenter injection.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnExamCourseChoosePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnExamCourseChooseActivity_MembersInjector implements MembersInjector<LearnExamCourseChooseActivity> {
  /**
   * The provider is kept rather than resolved up front, so a presenter is obtained only when
   * injectMembers runs.
   */
  private final Provider<LearnExamCourseChoosePresenter> mPresenterProvider;

  public LearnExamCourseChooseActivity_MembersInjector(
      Provider<LearnExamCourseChoosePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnExamCourseChooseActivity> create(
      Provider<LearnExamCourseChoosePresenter> mPresenterProvider) {
    return new LearnExamCourseChooseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnExamCourseChooseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
