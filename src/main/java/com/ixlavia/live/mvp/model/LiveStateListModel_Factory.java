/*
 * Creates LiveStateListModel by first calling its constructor with the repository manager, then
 * setting mGson and mApplication through LiveStateListModel_MembersInjector's static setters.
 * get() reads all three providers each time, so every call returns a new model filled with the
 * providers' current values. newInstance skips the field setters entirely and returns a model with
 * only its constructor argument applied.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LiveStateListModel_Factory implements Factory<LiveStateListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LiveStateListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LiveStateListModel get() {
    // Construction must come before the setters, which write into this instance.
    LiveStateListModel instance = new LiveStateListModel(repositoryManagerProvider.get());
    LiveStateListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LiveStateListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LiveStateListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LiveStateListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LiveStateListModel newInstance(IRepositoryManager repositoryManager) {
    return new LiveStateListModel(repositoryManager);
  }
}
