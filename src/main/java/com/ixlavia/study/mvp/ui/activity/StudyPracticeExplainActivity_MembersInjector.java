/*
 * Supplies a StudyPracticeExplainActivity with its presenter. Each injectMembers call gets a
 * presenter from the provider and passes it to the BaseActivity injector, which sets it on the
 * activity.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyPracticeExplainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyPracticeExplainActivity_MembersInjector implements MembersInjector<StudyPracticeExplainActivity> {
  /**
   * The only dependency; it is read at injection time, not at construction.
   */
  private final Provider<StudyPracticeExplainPresenter> mPresenterProvider;

  public StudyPracticeExplainActivity_MembersInjector(
      Provider<StudyPracticeExplainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that just wraps the constructor, taking the same provider.
   */
  public static MembersInjector<StudyPracticeExplainActivity> create(
      Provider<StudyPracticeExplainPresenter> mPresenterProvider) {
    return new StudyPracticeExplainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyPracticeExplainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
