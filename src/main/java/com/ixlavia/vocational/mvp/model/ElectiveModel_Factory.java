/*
 * Produces ElectiveModel objects for dependency injection. get() constructs one with the provided
 * repository manager, then sets its Gson and Application fields through
 * ElectiveModel_MembersInjector. create() only stores the providers and calls none of them.
 * newInstance() runs the constructor alone, so the two fields stay null.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElectiveModel_Factory implements Factory<ElectiveModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ElectiveModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ElectiveModel get() {
    // Every call yields a separate model and queries each provider once. Construction precedes the
    // setters because they write into the new instance.
    ElectiveModel instance = new ElectiveModel(repositoryManagerProvider.get());
    ElectiveModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ElectiveModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ElectiveModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ElectiveModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ElectiveModel newInstance(IRepositoryManager repositoryManager) {
    return new ElectiveModel(repositoryManager);
  }
}
