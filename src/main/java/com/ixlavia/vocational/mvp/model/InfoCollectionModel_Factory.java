/*
 * Supplies InfoCollectionModel instances for dependency injection and keeps one provider per
 * dependency. get() runs the constructor with the repository manager, then sets the Gson and
 * Application fields through the members injector. Every get() call asks the providers again and
 * returns a new model. create builds the factory, and newInstance runs only the constructor.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoCollectionModel_Factory implements Factory<InfoCollectionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InfoCollectionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InfoCollectionModel get() {
    // Construction has to come first; without the next two injection calls the model's Gson and
    // Application fields stay null.
    InfoCollectionModel instance = new InfoCollectionModel(repositoryManagerProvider.get());
    InfoCollectionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InfoCollectionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static wrapper around the constructor for wiring code.
   */
  public static InfoCollectionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InfoCollectionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor; the field dependencies are left null.
   */
  public static InfoCollectionModel newInstance(IRepositoryManager repositoryManager) {
    return new InfoCollectionModel(repositoryManager);
  }
}
