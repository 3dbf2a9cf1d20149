/*
 * Builds CoupleUserInfoModel instances for dependency injection. get() runs the constructor with a
 * repository manager and then fills the Gson and Application fields through
 * CoupleUserInfoModel_MembersInjector. Each call to get() returns a new object. create only wraps
 * the three providers, while newInstance skips field injection altogether.
 */
package com.ixlavia.couple.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoupleUserInfoModel_Factory implements Factory<CoupleUserInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CoupleUserInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CoupleUserInfoModel get() {
    // Construction has to come first because the field setters below need an existing instance.
    // Each provider's get() is called once for every get() here.
    CoupleUserInfoModel instance = new CoupleUserInfoModel(repositoryManagerProvider.get());
    CoupleUserInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CoupleUserInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CoupleUserInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CoupleUserInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has null mGson and mApplication until they are injected separately, for
   * example through CoupleUserInfoModel_MembersInjector.injectMembers.
   */
  public static CoupleUserInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new CoupleUserInfoModel(repositoryManager);
  }
}
