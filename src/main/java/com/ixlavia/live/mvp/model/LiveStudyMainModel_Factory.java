/*
 * Builds LiveStudyMainModel by calling its constructor with the repository manager and then
 * filling mGson and mApplication via LiveStudyMainModel_MembersInjector's static setters. All
 * three providers are read inside get(), so each call yields a new model carrying the values the
 * providers give at that moment. newInstance performs only the constructor step and does not set
 * the two fields.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LiveStudyMainModel_Factory implements Factory<LiveStudyMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LiveStudyMainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LiveStudyMainModel get() {
    // The setters need an existing object, so construction comes first.
    LiveStudyMainModel instance = new LiveStudyMainModel(repositoryManagerProvider.get());
    LiveStudyMainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LiveStudyMainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LiveStudyMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LiveStudyMainModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LiveStudyMainModel newInstance(IRepositoryManager repositoryManager) {
    return new LiveStudyMainModel(repositoryManager);
  }
}
