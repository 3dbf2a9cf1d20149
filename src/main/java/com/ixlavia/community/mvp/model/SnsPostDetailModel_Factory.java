/*
 * Creates SnsPostDetailModel instances: it constructs the model with the repository manager, then
 * sets Gson and Application through SnsPostDetailModel_MembersInjector. Each get() call reads
 * every provider again and returns a new model.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsPostDetailModel_Factory implements Factory<SnsPostDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsPostDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SnsPostDetailModel get() {
    // Field injection follows construction, so the SnsPostDetailModel constructor cannot use mGson
    // or mApplication.
    SnsPostDetailModel instance = new SnsPostDetailModel(repositoryManagerProvider.get());
    SnsPostDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SnsPostDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is created until get() is called.
   */
  public static SnsPostDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SnsPostDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, leaving mGson and mApplication null unless set separately.
   */
  public static SnsPostDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new SnsPostDetailModel(repositoryManager);
  }
}
