/*
 * Puts the presenter into a StudyReleaseCaseAnalysisActivity. The constructor keeps a provider,
 * create is a factory equal to calling that constructor, and each injectMembers call asks the
 * provider for a presenter and stores it in the activity's mPresenter through the base activity's
 * injector.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyReleaseCaseAnalysisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyReleaseCaseAnalysisActivity_MembersInjector implements MembersInjector<StudyReleaseCaseAnalysisActivity> {
  private final Provider<StudyReleaseCaseAnalysisPresenter> mPresenterProvider;

  public StudyReleaseCaseAnalysisActivity_MembersInjector(
      Provider<StudyReleaseCaseAnalysisPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyReleaseCaseAnalysisActivity> create(
      Provider<StudyReleaseCaseAnalysisPresenter> mPresenterProvider) {
    return new StudyReleaseCaseAnalysisActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyReleaseCaseAnalysisActivity instance) {
    // One get() per call, so whether presenters are shared depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
