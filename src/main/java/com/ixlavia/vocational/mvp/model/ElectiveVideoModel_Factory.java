/*
 * Creates ElectiveVideoModel objects for dependency injection. get() calls the constructor with
 * the provided repository manager and then sets the Gson and Application fields through
 * ElectiveVideoModel_MembersInjector. create() only wraps the three providers and queries none of
 * them. newInstance() builds a model with the constructor alone, leaving both injected fields
 * null.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElectiveVideoModel_Factory implements Factory<ElectiveVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ElectiveVideoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ElectiveVideoModel get() {
    // Each call returns a new model and queries each provider once, in the order repository
    // manager, Gson, Application. The constructor must run before the setters write into its
    // result.
    ElectiveVideoModel instance = new ElectiveVideoModel(repositoryManagerProvider.get());
    ElectiveVideoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ElectiveVideoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ElectiveVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ElectiveVideoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ElectiveVideoModel newInstance(IRepositoryManager repositoryManager) {
    return new ElectiveVideoModel(repositoryManager);
  }
}
