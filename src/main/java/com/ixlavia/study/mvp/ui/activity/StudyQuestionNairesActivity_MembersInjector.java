/*
 * Dagger injector for the questionnaire screen. It keeps a presenter provider and, on each
 * injection, takes a presenter from it and stores it on the activity through the base activity's
 * injector.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyQuestionNairesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyQuestionNairesActivity_MembersInjector implements MembersInjector<StudyQuestionNairesActivity> {
  private final Provider<StudyQuestionNairesPresenter> mPresenterProvider;

  public StudyQuestionNairesActivity_MembersInjector(
      Provider<StudyQuestionNairesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyQuestionNairesActivity> create(
      Provider<StudyQuestionNairesPresenter> mPresenterProvider) {
    return new StudyQuestionNairesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyQuestionNairesActivity instance) {
    // get() is called once for each injectMembers call. Whether that returns a new presenter
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
