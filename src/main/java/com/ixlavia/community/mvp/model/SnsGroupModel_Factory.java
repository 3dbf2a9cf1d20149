/*
 * Builds SnsGroupModel instances for the dependency graph. get() constructs the model with the
 * repository manager, then sets its Gson and Application fields through
 * SnsGroupModel_MembersInjector.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsGroupModel_Factory implements Factory<SnsGroupModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsGroupModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call makes a new model and pulls one value from each provider. The constructor runs
   * before either field is assigned.
   */
  @Override
  public SnsGroupModel get() {
    SnsGroupModel instance = new SnsGroupModel(repositoryManagerProvider.get());
    SnsGroupModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SnsGroupModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the constructor, keeping the three providers for later
   * get() calls.
   */
  public static SnsGroupModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SnsGroupModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model without field injection, so mGson and mApplication stay null until they
   * are set separately.
   */
  public static SnsGroupModel newInstance(IRepositoryManager repositoryManager) {
    return new SnsGroupModel(repositoryManager);
  }
}
