/*
 * Injects a StudyDiscussionReplyDetailActivity. Each injectMembers call takes a presenter from the
 * provider and passes it to BaseActivity_MembersInjector.injectMPresenter, which sets the
 * presenter the activity's release subscriber calls. create is a static factory that does the same
 * as the constructor.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyDiscussionReplyDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudyDiscussionReplyDetailActivity_MembersInjector implements MembersInjector<StudyDiscussionReplyDetailActivity> {
  // The provider is kept rather than a presenter, so each injection asks it again, and the
  // provider decides whether instances are shared.
  private final Provider<StudyDiscussionReplyDetailPresenter> mPresenterProvider;

  public StudyDiscussionReplyDetailActivity_MembersInjector(
      Provider<StudyDiscussionReplyDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyDiscussionReplyDetailActivity> create(
      Provider<StudyDiscussionReplyDetailPresenter> mPresenterProvider) {
    return new StudyDiscussionReplyDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyDiscussionReplyDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
