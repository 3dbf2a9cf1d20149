/*
 * Builds ActiveMainModel instances for the dependency graph. get constructs the model from the
 * repository-manager provider, then fills the Gson and Application fields through the members
 * injector's static setters. The providers stay unresolved until get runs, and each get call
 * resolves all three and returns a fresh instance.
 */
package com.ixlavia.active.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveMainModel_Factory implements Factory<ActiveMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ActiveMainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ActiveMainModel get() {
    // Construction comes first because field injection needs an existing object, so both fields
    // are null while the constructor runs.
    ActiveMainModel instance = new ActiveMainModel(repositoryManagerProvider.get());
    ActiveMainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ActiveMainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ActiveMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ActiveMainModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips member injection, so the returned model's mGson and mApplication remain null.
   */
  public static ActiveMainModel newInstance(IRepositoryManager repositoryManager) {
    return new ActiveMainModel(repositoryManager);
  }
}
