/*
 * Supplies the upload-ID-photo activity with its presenter. The constructor or create keeps a
 * presenter provider, and injectMembers takes one presenter from it and passes it, with the
 * activity, to the base activity's injector, which sets the presenter field.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnExamUploadIDPhotoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LearnExamUploadIDPhotoActivity_MembersInjector implements MembersInjector<LearnExamUploadIDPhotoActivity> {
  private final Provider<LearnExamUploadIDPhotoPresenter> mPresenterProvider;

  public LearnExamUploadIDPhotoActivity_MembersInjector(
      Provider<LearnExamUploadIDPhotoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnExamUploadIDPhotoActivity> create(
      Provider<LearnExamUploadIDPhotoPresenter> mPresenterProvider) {
    return new LearnExamUploadIDPhotoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnExamUploadIDPhotoActivity instance) {
    // Calls get on every injection; whether this yields a new presenter or a shared one depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
