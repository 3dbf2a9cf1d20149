/*
 * Creates PassWordLoginModel instances for Dagger. get builds the model with the
 * IRepositoryManager from its provider, then fills the Gson and Application fields through the
 * static setters of PassWordLoginModel_MembersInjector. create bundles the three providers, and
 * newInstance gives construction without field injection.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PassWordLoginModel_Factory implements Factory<PassWordLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PassWordLoginModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PassWordLoginModel get() {
    // The constructor runs before the field setters, so the constructor sees null injected fields.
    // Each get call returns a new model.
    PassWordLoginModel instance = new PassWordLoginModel(repositoryManagerProvider.get());
    PassWordLoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PassWordLoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PassWordLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PassWordLoginModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has null Gson and Application fields until they are injected separately.
   */
  public static PassWordLoginModel newInstance(IRepositoryManager repositoryManager) {
    return new PassWordLoginModel(repositoryManager);
  }
}
