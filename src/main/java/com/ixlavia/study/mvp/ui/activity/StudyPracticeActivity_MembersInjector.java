/*
 * Injects the practice activity's presenter. injectMembers fetches one instance from the provider
 * and passes it to the base activity's presenter injection.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyPracticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyPracticeActivity_MembersInjector implements MembersInjector<StudyPracticeActivity> {
  private final Provider<StudyPracticePresenter> mPresenterProvider;

  public StudyPracticeActivity_MembersInjector(Provider<StudyPracticePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyPracticeActivity> create(Provider<StudyPracticePresenter> mPresenterProvider) {
    return new StudyPracticeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyPracticeActivity instance) {
    // The provider is queried on every call, so a repeated injection may set a different instance
    // unless the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
