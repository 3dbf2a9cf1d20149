/*
 * Dagger factory that builds a CoupleCreateOrgModel from three providers. The repository manager
 * goes to the constructor, and Gson and Application are then set through the members injector.
 * Each get() call returns a new instance, and create() is the static way to build the factory.
 */
package com.ixlavia.couple.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoupleCreateOrgModel_Factory implements Factory<CoupleCreateOrgModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CoupleCreateOrgModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CoupleCreateOrgModel get() {
    CoupleCreateOrgModel instance =
        new CoupleCreateOrgModel(repositoryManagerProvider.get());
    // The fields are set only after construction, so the constructor must not rely on mGson or
    // mApplication.
    CoupleCreateOrgModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CoupleCreateOrgModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CoupleCreateOrgModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CoupleCreateOrgModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor, so the returned model has null mGson and mApplication until a
   * members injector runs on it.
   */
  public static CoupleCreateOrgModel newInstance(IRepositoryManager repositoryManager) {
    return new CoupleCreateOrgModel(repositoryManager);
  }
}
