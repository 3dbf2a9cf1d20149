/*
 * Dagger members injector for the video activity: injectMembers takes a presenter from the
 * provider and hands it to the base activity's presenter injection, which sets the mPresenter that
 * the activity checks before each request.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyVideoActivity_MembersInjector
    implements MembersInjector<StudyVideoActivity> {
  private final Provider<StudyVideoPresenter> mPresenterProvider;

  public StudyVideoActivity_MembersInjector(Provider<StudyVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyVideoActivity> create(
      Provider<StudyVideoPresenter> mPresenterProvider) {
    return new StudyVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyVideoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
