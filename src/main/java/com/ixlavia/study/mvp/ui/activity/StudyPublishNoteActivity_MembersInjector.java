/*
 * Supplies the note activity with its presenter. injectMembers takes a value from the stored
 * provider and passes it to BaseActivity_MembersInjector.injectMPresenter, which fills the base
 * class's mPresenter. The constructor and create only keep the provider.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyPublishNotePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyPublishNoteActivity_MembersInjector implements MembersInjector<StudyPublishNoteActivity> {
  private final Provider<StudyPublishNotePresenter> mPresenterProvider;

  public StudyPublishNoteActivity_MembersInjector(
      Provider<StudyPublishNotePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyPublishNoteActivity> create(
      Provider<StudyPublishNotePresenter> mPresenterProvider) {
    return new StudyPublishNoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyPublishNoteActivity instance) {
    // The provider is asked again on each injection, so whether the instance is shared depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
