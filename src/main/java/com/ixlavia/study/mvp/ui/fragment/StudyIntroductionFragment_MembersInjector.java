/*
 * Supplies StudyIntroductionFragment with its presenter. The injector keeps the provider it was
 * created with, and each injection takes one presenter from that provider and passes it to the
 * base fragment's presenter injection.
 */
package com.ixlavia.study.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyIntroductionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyIntroductionFragment_MembersInjector implements MembersInjector<StudyIntroductionFragment> {
  private final Provider<StudyIntroductionPresenter> mPresenterProvider;

  public StudyIntroductionFragment_MembersInjector(
      Provider<StudyIntroductionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyIntroductionFragment> create(
      Provider<StudyIntroductionPresenter> mPresenterProvider) {
    return new StudyIntroductionFragment_MembersInjector(
        mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyIntroductionFragment instance) {
    // The provider is asked for a presenter on every call, not once per injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
