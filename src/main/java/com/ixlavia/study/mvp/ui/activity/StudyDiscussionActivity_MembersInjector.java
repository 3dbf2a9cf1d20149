/*
 * Injects a StudyDiscussionActivity. Each injectMembers call takes a presenter from the provider
 * and hands it to BaseActivity_MembersInjector.injectMPresenter, which sets the activity's
 * presenter. create is a static factory that does the same as the constructor.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyDiscussionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudyDiscussionActivity_MembersInjector implements MembersInjector<StudyDiscussionActivity> {
  // The provider is kept rather than a presenter, so every injection asks it again. Whether
  // activities share a presenter depends on the provider.
  private final Provider<StudyDiscussionPresenter> mPresenterProvider;

  public StudyDiscussionActivity_MembersInjector(
      Provider<StudyDiscussionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyDiscussionActivity> create(
      Provider<StudyDiscussionPresenter> mPresenterProvider) {
    return new StudyDiscussionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyDiscussionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
