/*
 * Produces StudyVideoTopicsModel instances for Dagger. It keeps providers for the repository
 * manager, Gson and Application. get() builds the model with the repository manager and then sets
 * the two remaining fields through StudyVideoTopicsModel_MembersInjector. create wraps the
 * providers, and newInstance constructs a model without field injection.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyVideoTopicsModel_Factory implements Factory<StudyVideoTopicsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyVideoTopicsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyVideoTopicsModel get() {
    // The repository manager is obtained first because the constructor needs it. Gson and
    // Application are pulled and assigned only after construction, so the constructor cannot
    // depend on them.
    StudyVideoTopicsModel instance = new StudyVideoTopicsModel(repositoryManagerProvider.get());
    StudyVideoTopicsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyVideoTopicsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyVideoTopicsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyVideoTopicsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model comes back with mGson and mApplication not set by this method, so a caller must
   * inject them separately if they are needed.
   */
  public static StudyVideoTopicsModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyVideoTopicsModel(repositoryManager);
  }
}
