/*
 * Dagger factory that builds a CouplePublicAccountModel from three providers. The repository
 * manager goes to the constructor, and Gson and Application are then set through the members
 * injector. Each get() call returns a new instance, and create() is the static way to build the
 * factory.
 */
package com.ixlavia.couple.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouplePublicAccountModel_Factory implements Factory<CouplePublicAccountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CouplePublicAccountModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CouplePublicAccountModel get() {
    CouplePublicAccountModel instance =
        new CouplePublicAccountModel(repositoryManagerProvider.get());
    // The fields are set only after construction, so the constructor must not rely on mGson or
    // mApplication.
    CouplePublicAccountModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CouplePublicAccountModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CouplePublicAccountModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CouplePublicAccountModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor, so the returned model has null mGson and mApplication until a
   * members injector runs on it.
   */
  public static CouplePublicAccountModel newInstance(IRepositoryManager repositoryManager) {
    return new CouplePublicAccountModel(repositoryManager);
  }
}
