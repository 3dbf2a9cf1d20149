/*
 * Gives StudyTeacherActivity its presenter. injectMembers takes a value from the provider and
 * stores it through BaseActivity_MembersInjector.injectMPresenter, so mPresenter is non-null once
 * the inject call in setupActivityComponent returns.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.timetable.mvp.presenter.StudyTeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyTeacherActivity_MembersInjector implements MembersInjector<StudyTeacherActivity> {
  private final Provider<StudyTeacherPresenter> mPresenterProvider;

  public StudyTeacherActivity_MembersInjector(Provider<StudyTeacherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyTeacherActivity> create(
      Provider<StudyTeacherPresenter> mPresenterProvider) {
    return new StudyTeacherActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyTeacherActivity instance) {
    // The provider is asked once per injection, so each activity instance receives whatever
    // presenter the provider hands out at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
