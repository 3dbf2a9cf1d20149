/*
 * Builds EnuoRegisterModel instances for Dagger. get() constructs the model from the repository
 * manager provider and then fills its Gson and Application fields via the static setters of
 * EnuoRegisterModel_MembersInjector. All three providers are queried again on every get() call, so
 * any sharing comes from their scoping.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnuoRegisterModel_Factory implements Factory<EnuoRegisterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnuoRegisterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EnuoRegisterModel get() {
    // The constructor takes only the repository manager, which BaseModel keeps for the model's
    // AppService calls.
    EnuoRegisterModel instance = new EnuoRegisterModel(repositoryManagerProvider.get());
    // Field injection comes after construction, so the constructor must not use mGson or
    // mApplication.
    EnuoRegisterModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EnuoRegisterModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EnuoRegisterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EnuoRegisterModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link EnuoRegisterModel#EnuoRegisterModel(IRepositoryManager)}. */
  public static EnuoRegisterModel newInstance(IRepositoryManager repositoryManager) {
    // Creates the model without field injection; mGson and mApplication remain null unless
    // injectMembers is run later.
    return new EnuoRegisterModel(repositoryManager);
  }
}
