/*
 * Builds StudyDiscussionReplyDetailModel instances for Dagger. get() constructs the model with the
 * repository manager, then writes its Gson and Application fields through the static helpers of
 * StudyDiscussionReplyDetailModel_MembersInjector. The three providers are stored by the
 * constructor and each is queried on every get(), so every call produces a separately constructed
 * model with both fields set.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyDiscussionReplyDetailModel_Factory implements Factory<StudyDiscussionReplyDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyDiscussionReplyDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyDiscussionReplyDetailModel get() {
    // Construction must come before field injection because the injector needs this instance to
    // write into.
    StudyDiscussionReplyDetailModel instance = new StudyDiscussionReplyDetailModel(repositoryManagerProvider.get());
    StudyDiscussionReplyDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyDiscussionReplyDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyDiscussionReplyDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Static wiring entry that only wraps the providers; nothing is resolved until get().
    return new StudyDiscussionReplyDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model built from the repository manager alone, with no field injection applied.
   */
  public static StudyDiscussionReplyDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyDiscussionReplyDetailModel(repositoryManager);
  }
}
