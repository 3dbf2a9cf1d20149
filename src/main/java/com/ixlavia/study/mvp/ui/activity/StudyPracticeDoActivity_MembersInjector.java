/*
 * Supplies a StudyPracticeDoActivity with its presenter. On each call, injectMembers asks the
 * provider for a presenter and hands it to the shared BaseActivity injector, which stores it on
 * the activity.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyPracticeDoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyPracticeDoActivity_MembersInjector implements MembersInjector<StudyPracticeDoActivity> {
  private final Provider<StudyPracticeDoPresenter> mPresenterProvider;

  public StudyPracticeDoActivity_MembersInjector(
      Provider<StudyPracticeDoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<StudyPracticeDoActivity> create(
      Provider<StudyPracticeDoPresenter> mPresenterProvider) {
    return new StudyPracticeDoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyPracticeDoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
