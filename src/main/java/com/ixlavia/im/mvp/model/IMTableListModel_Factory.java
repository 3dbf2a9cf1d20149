/*
 * Gives Dagger IMTableListModel instances. newInstance calls the constructor with a repository
 * manager, then get() sets mGson and mApplication via IMTableListModel_MembersInjector's static
 * setters and returns the object. create stores the three providers once. Each get() asks them
 * again and makes a new model unless the component caches it.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IMTableListModel_Factory implements Factory<IMTableListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMTableListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public IMTableListModel get() {
    // Construction comes before the field writes, so the constructor sees both injected fields
    // still null.
    IMTableListModel instance = newInstance(repositoryManagerProvider.get());
    IMTableListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IMTableListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IMTableListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IMTableListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static IMTableListModel newInstance(IRepositoryManager repositoryManager) {
    return new IMTableListModel(repositoryManager);
  }
}
