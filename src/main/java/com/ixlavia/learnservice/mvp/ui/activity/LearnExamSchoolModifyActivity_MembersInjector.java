/*
 * Injects the presenter into LearnExamSchoolModifyActivity. create wraps a presenter provider, and
 * injectMembers takes one presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter for the given activity.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnExamSchoolModifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnExamSchoolModifyActivity_MembersInjector implements MembersInjector<LearnExamSchoolModifyActivity> {
  private final Provider<LearnExamSchoolModifyPresenter> mPresenterProvider;

  public LearnExamSchoolModifyActivity_MembersInjector(
      Provider<LearnExamSchoolModifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnExamSchoolModifyActivity> create(
      Provider<LearnExamSchoolModifyPresenter> mPresenterProvider) {
    return new LearnExamSchoolModifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnExamSchoolModifyActivity instance) {
    // Each call asks the provider again, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
