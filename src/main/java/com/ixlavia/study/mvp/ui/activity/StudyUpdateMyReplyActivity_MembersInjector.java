/*
 * Injects a StudyUpdateMyReplyActivity with its presenter. The injector keeps a presenter
 * provider, and each injectMembers call takes one presenter from it and passes it to the shared
 * base-activity setter, which assigns the activity's presenter field.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyUpdateMyReplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyUpdateMyReplyActivity_MembersInjector implements MembersInjector<StudyUpdateMyReplyActivity> {
  private final Provider<StudyUpdateMyReplyPresenter> mPresenterProvider;

  public StudyUpdateMyReplyActivity_MembersInjector(
      Provider<StudyUpdateMyReplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyUpdateMyReplyActivity> create(
      Provider<StudyUpdateMyReplyPresenter> mPresenterProvider) {
    return new StudyUpdateMyReplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyUpdateMyReplyActivity instance) {
    // Each call makes exactly one get() call, so the provider's scope decides whether activities
    // share a presenter or each gets its own.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
