/*
 * Gives LearnExamCourseSubmitActivity its presenter. create wraps a Provider, and each
 * injectMembers call takes a presenter from that Provider and stores it through
 * BaseActivity_MembersInjector. Whether successive calls share one presenter depends on how the
 * Provider is scoped.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnExamCourseSubmitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnExamCourseSubmitActivity_MembersInjector implements MembersInjector<LearnExamCourseSubmitActivity> {
  private final Provider<LearnExamCourseSubmitPresenter> mPresenterProvider;

  public LearnExamCourseSubmitActivity_MembersInjector(
      Provider<LearnExamCourseSubmitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnExamCourseSubmitActivity> create(
      Provider<LearnExamCourseSubmitPresenter> mPresenterProvider) {
    return new LearnExamCourseSubmitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnExamCourseSubmitActivity instance) {
    // Sets the mPresenter field declared in BaseActivity, through that class's injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
