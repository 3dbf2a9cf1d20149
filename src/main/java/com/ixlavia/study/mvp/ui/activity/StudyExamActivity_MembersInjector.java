/*
 * Injects the exam activity's presenter by fetching one from the provider and handing it to the
 * base activity's presenter injection.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 考试
 */

public final class StudyExamActivity_MembersInjector implements MembersInjector<StudyExamActivity> {
  private final Provider<StudyExamPresenter> mPresenterProvider;

  public StudyExamActivity_MembersInjector(Provider<StudyExamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that returns the same injector as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<StudyExamActivity> create(
      Provider<StudyExamPresenter> mPresenterProvider) {
    return new StudyExamActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyExamActivity instance) {
    // The provider's get runs every time injectMembers runs.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
