/*
 * Builds EnuoSplashModel instances for Dagger. get() constructs the model with a repository
 * manager from its provider and then sets Gson and Application through
 * EnuoSplashModel_MembersInjector. Each get() queries all three providers afresh, so whether
 * models share those objects depends on the providers' scope.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnuoSplashModel_Factory implements Factory<EnuoSplashModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnuoSplashModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EnuoSplashModel get() {
    // Only the repository manager is given to the constructor; getCompanyInfo needs it, and the
    // other two fields are filled afterwards.
    EnuoSplashModel instance = new EnuoSplashModel(repositoryManagerProvider.get());
    // Injection runs after construction, so neither field is available inside the constructor.
    EnuoSplashModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EnuoSplashModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EnuoSplashModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EnuoSplashModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link EnuoSplashModel#EnuoSplashModel(IRepositoryManager)}. */
  public static EnuoSplashModel newInstance(IRepositoryManager repositoryManager) {
    // Bypasses field injection, leaving mGson and mApplication null until injectMembers is called
    // on the result.
    return new EnuoSplashModel(repositoryManager);
  }
}
