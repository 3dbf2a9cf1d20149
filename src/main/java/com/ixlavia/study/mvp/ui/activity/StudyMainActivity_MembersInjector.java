/*
 * Injects StudyMainActivity for Dagger: it holds a presenter provider, and each injectMembers call
 * takes a StudyMainPresenter from it and stores it as the activity's mPresenter through the base
 * activity's injector.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyMainActivity_MembersInjector implements MembersInjector<StudyMainActivity> {
  private final Provider<StudyMainPresenter> mPresenterProvider;

  public StudyMainActivity_MembersInjector(Provider<StudyMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<StudyMainActivity> create(
      Provider<StudyMainPresenter> mPresenterProvider) {
    return new StudyMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyMainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
