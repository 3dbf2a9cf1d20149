/*
 * Injects a presenter into a StudyVideoTopicsActivity. create wraps a Provider, and each
 * injectMembers call asks that provider for a presenter and passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyVideoTopicsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyVideoTopicsActivity_MembersInjector implements MembersInjector<StudyVideoTopicsActivity> {
  private final Provider<StudyVideoTopicsPresenter> mPresenterProvider;

  public StudyVideoTopicsActivity_MembersInjector(
      Provider<StudyVideoTopicsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyVideoTopicsActivity> create(
      Provider<StudyVideoTopicsPresenter> mPresenterProvider) {
    return new StudyVideoTopicsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyVideoTopicsActivity instance) {
    // get() runs on every injection, so the provider's scope decides whether two activities share
    // one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
