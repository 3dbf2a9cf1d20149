/*
 * Injects StudyMarkerActivity for Dagger: it holds a presenter provider, and each injectMembers
 * call takes a StudyMarkerPresenter from it and stores it as the activity's mPresenter through the
 * base activity's injector.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyMarkerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyMarkerActivity_MembersInjector implements MembersInjector<StudyMarkerActivity> {
  private final Provider<StudyMarkerPresenter> mPresenterProvider;

  public StudyMarkerActivity_MembersInjector(Provider<StudyMarkerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<StudyMarkerActivity> create(
      Provider<StudyMarkerPresenter> mPresenterProvider) {
    return new StudyMarkerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyMarkerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
