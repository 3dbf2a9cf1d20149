/*
 * Creates LiveDetailModel by constructing it with the repository manager from its provider, then
 * setting Gson and Application through LiveDetailModel_MembersInjector. The providers are stored
 * at creation and read on every get(), so two calls give two separate models unless a caching
 * provider wraps the factory.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveDetailModel_Factory implements Factory<LiveDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LiveDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LiveDetailModel get() {
    // The repository manager is the only constructor argument, and the other two dependencies are
    // field values set right after.
    LiveDetailModel instance = newInstance(repositoryManagerProvider.get());
    LiveDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LiveDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LiveDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LiveDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication stay unset.
   */
  public static LiveDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new LiveDetailModel(repositoryManager);
  }
}
