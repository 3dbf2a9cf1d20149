/*
 * Supplies ChangePassWordModel objects. get() takes an IRepositoryManager from its provider and
 * passes it to the constructor. It then fills mGson and mApplication with the static helpers of
 * ChangePassWordModel_MembersInjector. Each provider is asked once per get(), and each call
 * returns a new model. create only stores the providers, and newInstance stops after the
 * constructor.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePassWordModel_Factory implements Factory<ChangePassWordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangePassWordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChangePassWordModel get() {
    // The repository manager must be given at construction because both of the model's requests go
    // through it.
    ChangePassWordModel instance = new ChangePassWordModel(repositoryManagerProvider.get());
    ChangePassWordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChangePassWordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChangePassWordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChangePassWordModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Returns a model whose mGson and mApplication stay null unless they are set later.
  public static ChangePassWordModel newInstance(IRepositoryManager repositoryManager) {
    return new ChangePassWordModel(repositoryManager);
  }
}
