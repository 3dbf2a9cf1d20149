/*
 * Builds StudyCaseEssenceModel objects for Dagger in two steps: constructor injection with the
 * repository manager, then field injection of Gson and the Application through the members
 * injector's static setters. The three providers are fixed at construction and queried again on
 * every get().
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyCaseEssenceModel_Factory implements Factory<StudyCaseEssenceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCaseEssenceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyCaseEssenceModel get() {
    // The constructor must run first because the fields can only be assigned on an existing
    // instance; get() itself creates a new model on every call.
    StudyCaseEssenceModel instance = new StudyCaseEssenceModel(repositoryManagerProvider.get());
    StudyCaseEssenceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyCaseEssenceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyCaseEssenceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyCaseEssenceModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication stay null unless the caller injects them
   * afterwards.
   */
  public static StudyCaseEssenceModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyCaseEssenceModel(repositoryManager);
  }
}
