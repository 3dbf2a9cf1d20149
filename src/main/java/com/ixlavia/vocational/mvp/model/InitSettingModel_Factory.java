/*
 * Supplies InitSettingModel instances for dependency injection. get() runs the constructor with
 * the repository manager, then sets the Gson and Application fields through the members injector.
 * Each call returns a new model built from fresh provider values. create builds the factory, and
 * newInstance runs only the constructor.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitSettingModel_Factory implements Factory<InitSettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InitSettingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InitSettingModel get() {
    // The instance must exist before its fields can be set; dropping the next two calls leaves
    // both fields null.
    InitSettingModel instance = new InitSettingModel(repositoryManagerProvider.get());
    InitSettingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InitSettingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static wrapper around the constructor.
   */
  public static InitSettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InitSettingModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only; mGson and mApplication remain null.
   */
  public static InitSettingModel newInstance(IRepositoryManager repositoryManager) {
    return new InitSettingModel(repositoryManager);
  }
}
