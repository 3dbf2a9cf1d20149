/*
 * Supplies StudyNoteListItemFragment with its presenter. The provider given at creation is kept,
 * and each injection takes one presenter from it and passes it to the base fragment's presenter
 * injection.
 */
package com.ixlavia.study.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyNoteListItemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyNoteListItemFragment_MembersInjector implements MembersInjector<StudyNoteListItemFragment> {
  private final Provider<StudyNoteListItemPresenter> mPresenterProvider;

  public StudyNoteListItemFragment_MembersInjector(
      Provider<StudyNoteListItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyNoteListItemFragment> create(
      Provider<StudyNoteListItemPresenter> mPresenterProvider) {
    return new StudyNoteListItemFragment_MembersInjector(
        mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyNoteListItemFragment instance) {
    // A fresh provider lookup happens on every injection call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
