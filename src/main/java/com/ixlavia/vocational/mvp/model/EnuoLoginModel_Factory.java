/*
 * Builds EnuoLoginModel instances for Dagger. get() constructs the model with a repository manager
 * taken from its provider, then sets the Gson and Application fields through the static setters of
 * EnuoLoginModel_MembersInjector. Every get() call asks each of the three providers again, so
 * whether two models share a dependency depends on how those providers are scoped.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnuoLoginModel_Factory implements Factory<EnuoLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnuoLoginModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EnuoLoginModel get() {
    // The constructor only receives the repository manager; mGson and mApplication stay null until
    // the next two lines run.
    EnuoLoginModel instance = new EnuoLoginModel(repositoryManagerProvider.get());
    // Field injection must follow construction, so neither injected field can be used inside the
    // model's constructor.
    EnuoLoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EnuoLoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EnuoLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EnuoLoginModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link EnuoLoginModel#EnuoLoginModel(IRepositoryManager)}. */
  public static EnuoLoginModel newInstance(IRepositoryManager repositoryManager) {
    // Skips field injection entirely, so a model built here keeps mGson and mApplication null
    // unless injectMembers is called on it afterwards.
    return new EnuoLoginModel(repositoryManager);
  }
}
