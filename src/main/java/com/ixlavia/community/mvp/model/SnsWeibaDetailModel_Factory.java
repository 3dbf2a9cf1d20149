/*
 * Creates SnsWeibaDetailModel for Dagger from three providers. get() constructs the model with the
 * repository manager and then writes Gson and Application through the members injector's static
 * methods. create bundles the providers into a factory, and newInstance builds a model from the
 * repository manager alone.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsWeibaDetailModel_Factory implements Factory<SnsWeibaDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsWeibaDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SnsWeibaDetailModel get() {
    // A new model is built on every get() and each provider is queried once per call; the field
    // injection has to follow construction because it needs the instance.
    SnsWeibaDetailModel instance = new SnsWeibaDetailModel(repositoryManagerProvider.get());
    SnsWeibaDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SnsWeibaDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SnsWeibaDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SnsWeibaDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection happens here, so the returned model's mGson and mApplication are null.
   */
  public static SnsWeibaDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new SnsWeibaDetailModel(repositoryManager);
  }
}
