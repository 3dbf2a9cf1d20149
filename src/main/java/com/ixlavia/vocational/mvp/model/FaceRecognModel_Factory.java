/*
 * Builds FaceRecognModel instances for Dagger. get() constructs the model with a repository
 * manager from its provider and then fills Gson and Application through
 * FaceRecognModel_MembersInjector's static setters. Every get() asks each provider again, so
 * whether models share these objects depends on the providers' scope.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceRecognModel_Factory implements Factory<FaceRecognModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FaceRecognModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FaceRecognModel get() {
    // Only the repository manager goes to the constructor; all three recognition requests obtain
    // AppService through it.
    FaceRecognModel instance = new FaceRecognModel(repositoryManagerProvider.get());
    // Injection happens after construction, so the constructor must not depend on either injected
    // field.
    FaceRecognModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FaceRecognModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FaceRecognModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FaceRecognModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link FaceRecognModel#FaceRecognModel(IRepositoryManager)}. */
  public static FaceRecognModel newInstance(IRepositoryManager repositoryManager) {
    // Skips field injection, leaving mGson and mApplication null until injectMembers is applied to
    // the new model.
    return new FaceRecognModel(repositoryManager);
  }
}
