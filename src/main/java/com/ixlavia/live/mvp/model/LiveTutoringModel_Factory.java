/*
 * Creates LiveTutoringModel in two steps: the constructor gets the repository manager, then
 * LiveTutoringModel_MembersInjector's static setters assign mGson and mApplication. get() reads
 * each provider on every call, so every call returns a fresh model built from what the providers
 * supply then. newInstance returns a model after the constructor alone, without setting the two
 * injected fields.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LiveTutoringModel_Factory implements Factory<LiveTutoringModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LiveTutoringModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LiveTutoringModel get() {
    // The instance must exist before its fields are written, which fixes this order.
    LiveTutoringModel instance = new LiveTutoringModel(repositoryManagerProvider.get());
    LiveTutoringModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LiveTutoringModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LiveTutoringModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LiveTutoringModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LiveTutoringModel newInstance(IRepositoryManager repositoryManager) {
    return new LiveTutoringModel(repositoryManager);
  }
}
