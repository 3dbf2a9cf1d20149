/*
 * Makes IMTagModel instances for Dagger. newInstance runs the constructor with a repository
 * manager, then get() assigns mGson and mApplication through IMTagModel_MembersInjector's static
 * setters. create saves the three providers. Each get() queries them again and returns a new
 * object unless the component caches it.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IMTagModel_Factory implements Factory<IMTagModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMTagModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public IMTagModel get() {
    // The setters need a built instance, so the constructor runs with both injected fields still
    // null.
    IMTagModel instance = newInstance(repositoryManagerProvider.get());
    IMTagModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IMTagModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IMTagModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new IMTagModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static IMTagModel newInstance(IRepositoryManager repositoryManager) {
    return new IMTagModel(repositoryManager);
  }
}
