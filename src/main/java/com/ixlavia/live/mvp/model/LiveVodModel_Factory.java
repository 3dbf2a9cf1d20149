/*
 * Makes LiveVodModel by calling its constructor with the repository manager, then setting mGson
 * and mApplication through LiveVodModel_MembersInjector's static setters. All three providers are
 * read on each get() call, so each call returns a distinct model using the providers' current
 * values. newInstance runs the constructor only and leaves both injected fields unset.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LiveVodModel_Factory implements Factory<LiveVodModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LiveVodModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LiveVodModel get() {
    // Construction happens first because the setters write into this instance.
    LiveVodModel instance = new LiveVodModel(repositoryManagerProvider.get());
    LiveVodModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LiveVodModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LiveVodModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LiveVodModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LiveVodModel newInstance(IRepositoryManager repositoryManager) {
    return new LiveVodModel(repositoryManager);
  }
}
