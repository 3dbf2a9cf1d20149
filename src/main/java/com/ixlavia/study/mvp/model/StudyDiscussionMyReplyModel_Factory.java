/*
 * Creates StudyDiscussionMyReplyModel instances for Dagger. get() constructs the model from the
 * repository manager provider and then sets mGson and mApplication through
 * StudyDiscussionMyReplyModel_MembersInjector. Providers are held from construction and queried on
 * each call, so each get() gives a newly built model with its fields filled.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyDiscussionMyReplyModel_Factory implements Factory<StudyDiscussionMyReplyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyDiscussionMyReplyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyDiscussionMyReplyModel get() {
    // Constructing first is required, since the following injector calls write into this instance.
    StudyDiscussionMyReplyModel instance = new StudyDiscussionMyReplyModel(repositoryManagerProvider.get());
    StudyDiscussionMyReplyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyDiscussionMyReplyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyDiscussionMyReplyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Keeps the providers without resolving them; resolution happens per get().
    return new StudyDiscussionMyReplyModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field injection is skipped, so mGson and mApplication are null on the returned model.
   */
  public static StudyDiscussionMyReplyModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyDiscussionMyReplyModel(repositoryManager);
  }
}
