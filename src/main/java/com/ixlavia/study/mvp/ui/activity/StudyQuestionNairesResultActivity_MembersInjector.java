/*
 * Dagger injector for the results screen. Each injection takes a presenter from the stored
 * provider and places it on the activity through the base activity's injector.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyQuestionNairesResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyQuestionNairesResultActivity_MembersInjector implements MembersInjector<StudyQuestionNairesResultActivity> {
  private final Provider<StudyQuestionNairesResultPresenter> mPresenterProvider;

  public StudyQuestionNairesResultActivity_MembersInjector(
      Provider<StudyQuestionNairesResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyQuestionNairesResultActivity> create(
      Provider<StudyQuestionNairesResultPresenter> mPresenterProvider) {
    return new StudyQuestionNairesResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyQuestionNairesResultActivity instance) {
    // A new get() call is made for every injectMembers call. Whether the presenter is shared
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
