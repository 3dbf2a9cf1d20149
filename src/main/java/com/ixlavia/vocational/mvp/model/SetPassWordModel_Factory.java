/*
 * Builds SetPassWordModel objects by calling the constructor with the repository manager from its
 * provider. It then sets the Gson and Application fields through the static setters of
 * SetPassWordModel_MembersInjector, which need the object to exist first. create captures the
 * three providers once. newInstance only calls the constructor, so its result has both injected
 * fields null until a members injector is applied.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPassWordModel_Factory implements Factory<SetPassWordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetPassWordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SetPassWordModel get() {
    // A new model is created on each get(), and each of the three providers is queried once for
    // it.
    SetPassWordModel instance = new SetPassWordModel(repositoryManagerProvider.get());
    SetPassWordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SetPassWordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SetPassWordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SetPassWordModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SetPassWordModel newInstance(IRepositoryManager repositoryManager) {
    return new SetPassWordModel(repositoryManager);
  }
}
