/*
 * Builds LiveNumberModel in two steps: the constructor takes the repository manager, then
 * LiveNumberModel_MembersInjector's static setters fill mGson and mApplication. All three
 * providers are read inside get(), so each call creates a new model from whatever the providers
 * return at that moment. newInstance runs only the constructor and does not set the two fields.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LiveNumberModel_Factory implements Factory<LiveNumberModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LiveNumberModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LiveNumberModel get() {
    // The instance has to exist before the setters can write to it, so construction comes first.
    LiveNumberModel instance = new LiveNumberModel(repositoryManagerProvider.get());
    LiveNumberModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LiveNumberModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LiveNumberModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LiveNumberModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LiveNumberModel newInstance(IRepositoryManager repositoryManager) {
    return new LiveNumberModel(repositoryManager);
  }
}
