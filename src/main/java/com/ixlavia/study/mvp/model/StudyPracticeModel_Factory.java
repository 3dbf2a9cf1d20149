/*
 * Supplies StudyPracticeModel instances to Dagger. get() calls the constructor with a repository
 * manager from its provider, then sets mGson and mApplication through
 * StudyPracticeModel_MembersInjector. The factory itself stores no model, so every get() builds a
 * new one.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyPracticeModel_Factory implements Factory<StudyPracticeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyPracticeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyPracticeModel get() {
    // Fields are injected only after construction returns, so the constructor sees mGson and
    // mApplication still null.
    StudyPracticeModel instance = new StudyPracticeModel(repositoryManagerProvider.get());
    StudyPracticeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyPracticeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyPracticeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyPracticeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection; a caller using this path must assign mGson and mApplication itself if
   * it needs them.
   */
  public static StudyPracticeModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyPracticeModel(repositoryManager);
  }
}
