/*
 * Supplies CustomWebModel objects for dependency injection. get() builds one from the provided
 * repository manager and then sets its Gson and Application fields through
 * CustomWebModel_MembersInjector. create() only keeps the providers without calling them.
 * newInstance() uses the constructor alone, leaving both fields null until something injects them.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomWebModel_Factory implements Factory<CustomWebModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CustomWebModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CustomWebModel get() {
    // A fresh model comes back on every call, with each provider queried once. The setters can
    // only run after the constructor has produced the object they write into.
    CustomWebModel instance = new CustomWebModel(repositoryManagerProvider.get());
    CustomWebModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CustomWebModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CustomWebModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CustomWebModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CustomWebModel newInstance(IRepositoryManager repositoryManager) {
    return new CustomWebModel(repositoryManager);
  }
}
