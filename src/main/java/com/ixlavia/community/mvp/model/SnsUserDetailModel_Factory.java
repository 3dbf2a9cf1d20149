/*
 * Creates SnsUserDetailModel instances for Dagger. get() calls the constructor with the provided
 * repository manager, then passes Gson and Application to SnsUserDetailModel_MembersInjector's
 * static setters. Every get() reads the providers again and returns a separate model.
 * newInstance() returns a model with only its constructor dependency set.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsUserDetailModel_Factory implements Factory<SnsUserDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsUserDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SnsUserDetailModel get() {
    // Construction comes first because the injector setters need a live instance.
    SnsUserDetailModel instance = new SnsUserDetailModel(repositoryManagerProvider.get());
    SnsUserDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SnsUserDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SnsUserDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SnsUserDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * mGson and mApplication remain null on a model made here until they are injected.
   */
  public static SnsUserDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new SnsUserDetailModel(repositoryManager);
  }
}
