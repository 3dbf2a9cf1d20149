/*
 * Gives Dagger a way to build StudySectionModel. get() constructs the model with the repository
 * manager from its provider and then writes its Gson and Application fields using the static
 * setters of StudySectionModel_MembersInjector, in that order because the object must exist before
 * fields can be set. create() is the static route to the constructor, which only keeps the
 * providers.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudySectionModel_Factory implements Factory<StudySectionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudySectionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Creates a separate model per call, reading each provider once.
   */
  @Override
  public StudySectionModel get() {
    StudySectionModel instance = new StudySectionModel(repositoryManagerProvider.get());
    StudySectionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudySectionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudySectionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudySectionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only; mGson and mApplication remain null.
   */
  public static StudySectionModel newInstance(IRepositoryManager repositoryManager) {
    return new StudySectionModel(repositoryManager);
  }
}
