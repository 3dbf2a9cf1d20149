/*
 * Builds FaceAuthModel instances for Dagger. get() calls the constructor with a repository manager
 * from its provider and then injects Gson and Application through FaceAuthModel_MembersInjector.
 * All three providers are asked again on each get(), so sharing is decided by their scoping.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceAuthModel_Factory implements Factory<FaceAuthModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FaceAuthModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FaceAuthModel get() {
    // The constructor needs only the repository manager; the model's three init calls all obtain
    // AppService through it.
    FaceAuthModel instance = new FaceAuthModel(repositoryManagerProvider.get());
    // Field injection follows construction, so the constructor cannot use mGson or mApplication.
    FaceAuthModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FaceAuthModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FaceAuthModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FaceAuthModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link FaceAuthModel#FaceAuthModel(IRepositoryManager)}. */
  public static FaceAuthModel newInstance(IRepositoryManager repositoryManager) {
    // Creates the model without field injection; the caller must run injectMembers if the injected
    // fields are needed.
    return new FaceAuthModel(repositoryManager);
  }
}
