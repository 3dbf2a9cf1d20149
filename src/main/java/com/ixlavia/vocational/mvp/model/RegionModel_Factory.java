/*
 * Creates RegionModel instances for Dagger. get constructs the model with the IRepositoryManager
 * from its provider, then sets its Gson and Application fields through the static setters of
 * RegionModel_MembersInjector. create bundles the three providers, and newInstance runs only the
 * constructor.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RegionModel_Factory implements Factory<RegionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RegionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RegionModel get() {
    // Field injection follows construction, so the model's constructor must not use mGson or
    // mApplication. Each call yields a distinct model.
    RegionModel instance = new RegionModel(repositoryManagerProvider.get());
    RegionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RegionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RegionModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RegionModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No fields are injected here, so the returned model holds a null Gson and a null Application.
   */
  public static RegionModel newInstance(IRepositoryManager repositoryManager) {
    return new RegionModel(repositoryManager);
  }
}
