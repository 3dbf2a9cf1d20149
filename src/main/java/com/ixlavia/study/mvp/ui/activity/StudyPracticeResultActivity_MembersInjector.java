/*
 * Supplies the result activity with its presenter. injectMembers takes a value from the stored
 * provider and hands it to BaseActivity_MembersInjector.injectMPresenter, which fills the base
 * class's mPresenter. The constructor and create only keep the provider.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyPracticeResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyPracticeResultActivity_MembersInjector implements MembersInjector<StudyPracticeResultActivity> {
  private final Provider<StudyPracticeResultPresenter> mPresenterProvider;

  public StudyPracticeResultActivity_MembersInjector(
      Provider<StudyPracticeResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyPracticeResultActivity> create(
      Provider<StudyPracticeResultPresenter> mPresenterProvider) {
    return new StudyPracticeResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyPracticeResultActivity instance) {
    // Calls get on every injection, so whether the same presenter instance comes back depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
