/*
 * Builds IMGroupFileModel for Dagger by passing the repository manager to the constructor, then
 * setting mGson and mApplication through IMGroupFileModel_MembersInjector. The providers are
 * stored once and read on each get(). newInstance is the construction step alone.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IMGroupFileModel_Factory implements Factory<IMGroupFileModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMGroupFileModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call queries all three providers afresh and returns a new model, assigning Gson before
   * Application.
   */
  @Override
  public IMGroupFileModel get() {
    IMGroupFileModel instance = new IMGroupFileModel(repositoryManagerProvider.get());
    IMGroupFileModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IMGroupFileModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IMGroupFileModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IMGroupFileModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model returned here has null mGson and mApplication until they are injected separately.
   */
  public static IMGroupFileModel newInstance(IRepositoryManager repositoryManager) {
    return new IMGroupFileModel(repositoryManager);
  }
}
