/*
 * Supplies the presenter to a StudyTeacherFragment. create wraps a presenter provider, and
 * injectMembers takes one presenter from it per call and stores it through the base fragment's
 * presenter setter.
 */
package com.ixlavia.study.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyTeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyTeacherFragment_MembersInjector
    implements MembersInjector<StudyTeacherFragment> {
  private final Provider<StudyTeacherPresenter> mPresenterProvider;

  public StudyTeacherFragment_MembersInjector(
      Provider<StudyTeacherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyTeacherFragment> create(
      Provider<StudyTeacherPresenter> mPresenterProvider) {
    return new StudyTeacherFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyTeacherFragment instance) {
    // Sets the mPresenter field that the fragment's getData checks before it requests teachers.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
