/*
 * Gives the e-board result activity its presenter when injectMembers runs, by taking one from the
 * provider and passing it to the base activity's presenter injection.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyEboardResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 电子板块结果页面
 */

public final class StudyEboardResultActivity_MembersInjector implements MembersInjector<StudyEboardResultActivity> {
  /**
   * The provider is held for every injection and is not asked for a presenter until injectMembers
   * runs.
   */
  private final Provider<StudyEboardResultPresenter> mPresenterProvider;

  public StudyEboardResultActivity_MembersInjector(
      Provider<StudyEboardResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyEboardResultActivity> create(
      Provider<StudyEboardResultPresenter> mPresenterProvider) {
    return new StudyEboardResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyEboardResultActivity instance) {
    // get is called once per injection, so which presenter instance arrives depends on the scope
    // the provider applies.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
