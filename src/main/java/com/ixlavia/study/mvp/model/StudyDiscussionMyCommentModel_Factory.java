/*
 * Supplies StudyDiscussionMyCommentModel instances for Dagger. get() creates the model with the
 * repository manager, then writes its Gson and Application fields using
 * StudyDiscussionMyCommentModel_MembersInjector's static setters. All three providers are captured
 * once in the constructor and queried on each get(), so each call returns a newly constructed,
 * fully injected model.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyDiscussionMyCommentModel_Factory implements Factory<StudyDiscussionMyCommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyDiscussionMyCommentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyDiscussionMyCommentModel get() {
    // The instance has to exist before the injector can assign its fields.
    StudyDiscussionMyCommentModel instance = new StudyDiscussionMyCommentModel(repositoryManagerProvider.get());
    StudyDiscussionMyCommentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyDiscussionMyCommentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyDiscussionMyCommentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // No provider is called here, only stored for later get() calls.
    return new StudyDiscussionMyCommentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path: the returned model has no Gson or Application until injected
   * separately.
   */
  public static StudyDiscussionMyCommentModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyDiscussionMyCommentModel(repositoryManager);
  }
}
