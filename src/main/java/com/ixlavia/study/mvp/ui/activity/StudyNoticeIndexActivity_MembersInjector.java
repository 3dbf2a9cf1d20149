/*
 * Supplies a StudyNoticeIndexActivity with its presenter: injectMembers takes the value from the
 * provider at injection time and stores it through BaseActivity_MembersInjector.injectMPresenter.
 * create is a static factory that does the same as the constructor.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyNoticeIndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyNoticeIndexActivity_MembersInjector implements MembersInjector<StudyNoticeIndexActivity> {
  private final Provider<StudyNoticeIndexPresenter> mPresenterProvider;

  public StudyNoticeIndexActivity_MembersInjector(Provider<StudyNoticeIndexPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyNoticeIndexActivity> create(Provider<StudyNoticeIndexPresenter> mPresenterProvider) {
    return new StudyNoticeIndexActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyNoticeIndexActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
