/*
 * Puts a presenter into StudyVideoResultActivity when Dagger injects it. injectMembers asks the
 * provider for a presenter and hands it to the base class's injector, which stores it in the
 * mPresenter field that the activity reads.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyVideoResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyVideoResultActivity_MembersInjector implements MembersInjector<StudyVideoResultActivity> {
  private final Provider<StudyVideoResultPresenter> mPresenterProvider;

  public StudyVideoResultActivity_MembersInjector(Provider<StudyVideoResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyVideoResultActivity> create(
      Provider<StudyVideoResultPresenter> mPresenterProvider) {
    return new StudyVideoResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyVideoResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
