/*
 * Supplies the e-board activity with its presenter: injectMembers takes one presenter from the
 * provider and hands it to the base activity's presenter injection.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyEboardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 电子板块
 */

public final class StudyEboardActivity_MembersInjector implements MembersInjector<StudyEboardActivity> {
  private final Provider<StudyEboardPresenter> mPresenterProvider;

  public StudyEboardActivity_MembersInjector(Provider<StudyEboardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor and returns it as the
   * MembersInjector interface.
   */
  public static MembersInjector<StudyEboardActivity> create(Provider<StudyEboardPresenter> mPresenterProvider) {
    return new StudyEboardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyEboardActivity instance) {
    // The provider is asked on each call, so whether the same presenter is reused depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
