/*
 * Creates BindCompanyModel instances for Dagger by calling the constructor with the repository
 * manager and then filling mGson and mApplication through BindCompanyModel_MembersInjector. No
 * instance is kept here: every get() yields a new one.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindCompanyModel_Factory implements Factory<BindCompanyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindCompanyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BindCompanyModel get() {
    // Fields can only be set once the object exists, so the constructor sees both as null and must
    // not use them.
    BindCompanyModel instance = new BindCompanyModel(repositoryManagerProvider.get());
    BindCompanyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BindCompanyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BindCompanyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BindCompanyModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely; callers get a model whose mGson and mApplication stay null.
   */
  public static BindCompanyModel newInstance(IRepositoryManager repositoryManager) {
    return new BindCompanyModel(repositoryManager);
  }
}
