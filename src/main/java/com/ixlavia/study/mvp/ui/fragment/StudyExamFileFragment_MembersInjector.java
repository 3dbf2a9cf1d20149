/*
 * Dagger members injector for StudyExamFileFragment: it supplies the fragment's presenter from a
 * provider when the component injects it.
 */
package com.ixlavia.study.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyExamFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyExamFileFragment_MembersInjector implements MembersInjector<StudyExamFileFragment> {
  /**
   * A new presenter is taken from this provider on each injectMembers call.
   */
  private final Provider<StudyExamFilePresenter> mPresenterProvider;

  public StudyExamFileFragment_MembersInjector(Provider<StudyExamFilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyExamFileFragment> create(Provider<StudyExamFilePresenter> mPresenterProvider) {
    return new StudyExamFileFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyExamFileFragment instance) {
    // Assigns the presenter through the base fragment's injector, which sets mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
