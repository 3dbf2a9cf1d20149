/*
 * Builds ActiveCalendarModel instances for the dependency graph. get constructs the model from the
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

public final class ActiveCalendarModel_Factory implements Factory<ActiveCalendarModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ActiveCalendarModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ActiveCalendarModel get() {
    // Construction has to come first because field injection needs an existing instance, so mGson
    // and mApplication are still null while the constructor runs.
    ActiveCalendarModel instance = new ActiveCalendarModel(repositoryManagerProvider.get());
    ActiveCalendarModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ActiveCalendarModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ActiveCalendarModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ActiveCalendarModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips member injection, so the returned model's mGson and mApplication remain null.
   */
  public static ActiveCalendarModel newInstance(IRepositoryManager repositoryManager) {
    return new ActiveCalendarModel(repositoryManager);
  }
}
