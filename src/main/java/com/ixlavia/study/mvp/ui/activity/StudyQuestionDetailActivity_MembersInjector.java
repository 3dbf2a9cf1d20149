/*
 * Injects the presenter into the question detail activity: each injectMembers call asks the
 * provider for a presenter and hands it to the base activity's injector, which stores it as the
 * activity's presenter.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyQuestionDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyQuestionDetailActivity_MembersInjector implements MembersInjector<StudyQuestionDetailActivity> {
  private final Provider<StudyQuestionDetailPresenter> mPresenterProvider;

  public StudyQuestionDetailActivity_MembersInjector(
      Provider<StudyQuestionDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that the injection component uses to build this injector around its presenter
   * provider.
   */
  public static MembersInjector<StudyQuestionDetailActivity> create(
      Provider<StudyQuestionDetailPresenter> mPresenterProvider) {
    return new StudyQuestionDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyQuestionDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
