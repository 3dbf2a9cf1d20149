/*
 * Builds EnuoMainModel instances for Dagger. get() calls the constructor with a repository manager
 * from its provider and then injects Gson and Application through EnuoMainModel_MembersInjector.
 * Each get() asks all three providers again, so sharing between models is decided by the
 * providers' scoping.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnuoMainModel_Factory implements Factory<EnuoMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnuoMainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EnuoMainModel get() {
    // Until the two injection calls below run, the new model's mGson and mApplication are null.
    EnuoMainModel instance = new EnuoMainModel(repositoryManagerProvider.get());
    // Injection happens after construction, so the model's constructor cannot rely on either
    // field.
    EnuoMainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EnuoMainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EnuoMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EnuoMainModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link EnuoMainModel#EnuoMainModel(IRepositoryManager)}. */
  public static EnuoMainModel newInstance(IRepositoryManager repositoryManager) {
    // Constructs without injecting fields; callers of this method must run injectMembers
    // themselves if the model needs Gson or Application.
    return new EnuoMainModel(repositoryManager);
  }
}
