/*
 * Builds LoginInitSettingModel instances. get() calls the constructor with the repository manager
 * from its provider, then fills the Gson and Application fields through
 * LoginInitSettingModel_MembersInjector's static setters. Each get() asks the providers again and
 * returns a new model. create wraps the three providers in a new factory, and newInstance returns
 * a model with no field injection.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInitSettingModel_Factory implements Factory<LoginInitSettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LoginInitSettingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LoginInitSettingModel get() {
    // Construction must come before the field setters, which need the instance it returns.
    LoginInitSettingModel instance = new LoginInitSettingModel(repositoryManagerProvider.get());
    LoginInitSettingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Both fields are filled before the model is returned.
    LoginInitSettingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LoginInitSettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LoginInitSettingModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This only runs the constructor, so mGson and mApplication stay null until something sets them.
   */
  public static LoginInitSettingModel newInstance(IRepositoryManager repositoryManager) {
    return new LoginInitSettingModel(repositoryManager);
  }
}
