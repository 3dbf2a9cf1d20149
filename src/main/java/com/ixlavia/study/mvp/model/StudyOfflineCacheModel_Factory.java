/*
 * Builds StudyOfflineCacheModel instances. get constructs the model with a repository manager,
 * then fills its Gson and Application fields through StudyOfflineCacheModel_MembersInjector.
 * Models returned here therefore carry all three dependencies, each taken from the matching
 * provider held by this factory.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyOfflineCacheModel_Factory implements Factory<StudyOfflineCacheModel> {
  /**
   * Feeds the constructor; the Gson and Application providers are consumed by the field setters
   * after construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyOfflineCacheModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyOfflineCacheModel get() {
    // Creates a new model per call, querying every provider afresh each time.
    StudyOfflineCacheModel instance = new StudyOfflineCacheModel(repositoryManagerProvider.get());
    StudyOfflineCacheModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyOfflineCacheModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyOfflineCacheModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyOfflineCacheModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only; the two injected fields stay null until a members injector sets them.
   */
  public static StudyOfflineCacheModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyOfflineCacheModel(repositoryManager);
  }
}
