/*
 * Builds StudyUpdateMyReplyModel instances for Dagger. get() calls newInstance with the repository
 * manager, then fills the Gson and Application fields through the static setters of
 * StudyUpdateMyReplyModel_MembersInjector. Every get() call reads each of the three providers
 * once; create() only wraps them without reading any.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudyUpdateMyReplyModel_Factory implements Factory<StudyUpdateMyReplyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyUpdateMyReplyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyUpdateMyReplyModel get() {
    // The instance has to exist before its fields can be written, so the constructor runs while
    // mGson and mApplication are still null.
    StudyUpdateMyReplyModel instance = newInstance(repositoryManagerProvider.get());
    StudyUpdateMyReplyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyUpdateMyReplyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyUpdateMyReplyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyUpdateMyReplyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Constructor-only path; callers using it directly must set the two injected fields themselves.
  public static StudyUpdateMyReplyModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyUpdateMyReplyModel(repositoryManager);
  }
}
