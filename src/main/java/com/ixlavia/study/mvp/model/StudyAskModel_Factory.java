/*
 * Builds StudyAskModel instances: get() constructs the model with the repository manager, then
 * fills mGson and mApplication through StudyAskModel_MembersInjector. Nothing is cached here, so
 * each get() call returns a new model and calls each provider once.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyAskModel_Factory implements Factory<StudyAskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public StudyAskModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyAskModel get() {
    StudyAskModel instance = new StudyAskModel(repositoryManagerProvider.get());
    // Field injection follows construction, so neither field is set while the constructor runs.
    StudyAskModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyAskModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyAskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyAskModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection; the returned model has null mGson and mApplication.
   */
  public static StudyAskModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyAskModel(repositoryManager);
  }
}
