/*
 * Builds SnsHeadmasterFocusModel instances for the dependency graph. get() constructs the model
 * with the repository manager, then sets its Gson and Application fields through
 * SnsHeadmasterFocusModel_MembersInjector.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsHeadmasterFocusModel_Factory implements Factory<SnsHeadmasterFocusModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsHeadmasterFocusModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call makes a new model and pulls one value from each provider.
   */
  @Override
  public SnsHeadmasterFocusModel get() {
    // The model is constructed first, so its constructor never sees the injected fields.
    SnsHeadmasterFocusModel instance =
        new SnsHeadmasterFocusModel(repositoryManagerProvider.get());
    SnsHeadmasterFocusModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SnsHeadmasterFocusModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the constructor, keeping the three providers for later
   * get() calls.
   */
  public static SnsHeadmasterFocusModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SnsHeadmasterFocusModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model without field injection, so mGson and mApplication stay null until they
   * are set separately.
   */
  public static SnsHeadmasterFocusModel newInstance(IRepositoryManager repositoryManager) {
    return new SnsHeadmasterFocusModel(repositoryManager);
  }
}
