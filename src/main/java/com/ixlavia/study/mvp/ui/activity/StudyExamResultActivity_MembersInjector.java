/*
 * Supplies the result activity's presenter: injectMembers asks the provider for an instance and
 * hands it to the base-activity injector, which stores it as mPresenter. The create factory and
 * the constructor only keep the provider, so no presenter is obtained until injection runs.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyExamResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyExamResultActivity_MembersInjector implements MembersInjector<StudyExamResultActivity> {
  private final Provider<StudyExamResultPresenter> mPresenterProvider;

  public StudyExamResultActivity_MembersInjector(
      Provider<StudyExamResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyExamResultActivity> create(
      Provider<StudyExamResultPresenter> mPresenterProvider) {
    return new StudyExamResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyExamResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
