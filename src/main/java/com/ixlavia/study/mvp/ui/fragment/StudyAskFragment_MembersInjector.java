/*
 * Fills a StudyAskFragment's presenter field by taking an instance from the given provider on each
 * injectMembers call and handing it to BaseFragment_MembersInjector.
 */
package com.ixlavia.study.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyAskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyAskFragment_MembersInjector implements MembersInjector<StudyAskFragment> {
  private final Provider<StudyAskPresenter> mPresenterProvider;

  public StudyAskFragment_MembersInjector(Provider<StudyAskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyAskFragment> create(Provider<StudyAskPresenter> mPresenterProvider) {
    return new StudyAskFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyAskFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
