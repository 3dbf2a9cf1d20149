/*
 * Builds LearnTextbookModel objects in two steps. The constructor receives the repository manager,
 * and then the Gson and Application fields are written through the static setters of
 * LearnTextbookModel_MembersInjector. The three providers are stored when the factory is built and
 * read again on each get() call, so every call creates a new model. create() wraps the given
 * providers in a factory, and newInstance() runs only the constructor step.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnTextbookModel_Factory implements Factory<LearnTextbookModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnTextbookModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearnTextbookModel get() {
    // The model has to exist before its fields can be written, so the constructor call comes first
    // and the two setters follow.
    LearnTextbookModel instance = new LearnTextbookModel(repositoryManagerProvider.get());
    LearnTextbookModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnTextbookModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnTextbookModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnTextbookModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection runs here. The caller must supply mGson and mApplication, for example
   * through the members injector.
   */
  public static LearnTextbookModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnTextbookModel(repositoryManager);
  }
}
