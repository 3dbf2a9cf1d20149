/*
 * Produces SplashAdModel objects for the dependency graph. get() first calls the constructor with
 * the repository manager from its provider, then sets Gson and Application with the static setters
 * of SplashAdModel_MembersInjector, since those setters act on an existing instance. create keeps
 * the three providers. newInstance runs only the constructor, leaving both injected fields null.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashAdModel_Factory implements Factory<SplashAdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SplashAdModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SplashAdModel get() {
    // Each get() creates a new object and asks all three providers again, so no instance is reused
    // by this method itself.
    SplashAdModel instance = new SplashAdModel(repositoryManagerProvider.get());
    SplashAdModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SplashAdModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SplashAdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SplashAdModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SplashAdModel newInstance(IRepositoryManager repositoryManager) {
    return new SplashAdModel(repositoryManager);
  }
}
