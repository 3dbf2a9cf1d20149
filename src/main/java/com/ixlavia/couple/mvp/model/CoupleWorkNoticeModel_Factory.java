/*
 * Supplies CoupleWorkNoticeModel objects to dependency injection. get() builds the model from the
 * repository manager provider and then sets its mGson and mApplication fields with
 * CoupleWorkNoticeModel_MembersInjector, giving a new object on every call. create stores the
 * three providers without resolving them; newInstance runs only the constructor.
 */
package com.ixlavia.couple.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoupleWorkNoticeModel_Factory implements Factory<CoupleWorkNoticeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CoupleWorkNoticeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CoupleWorkNoticeModel get() {
    // The instance must exist before the static field setters can write to it. Each provider is
    // asked for its value once per call.
    CoupleWorkNoticeModel instance = new CoupleWorkNoticeModel(repositoryManagerProvider.get());
    CoupleWorkNoticeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CoupleWorkNoticeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CoupleWorkNoticeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CoupleWorkNoticeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication stay null unless the caller injects them
   * afterwards.
   */
  public static CoupleWorkNoticeModel newInstance(IRepositoryManager repositoryManager) {
    return new CoupleWorkNoticeModel(repositoryManager);
  }
}
