/*
 * Builds HeadMasterClassFragmentModel for Dagger in two steps. The constructor receives the
 * repository manager, then the Gson and Application fields are filled through the static setters
 * of HeadMasterClassFragmentModel_MembersInjector. The three providers are stored at construction
 * and queried on every get(), while newInstance skips field injection.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeadMasterClassFragmentModel_Factory implements Factory<HeadMasterClassFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HeadMasterClassFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call asks all three providers again and returns a new model with both fields set, Gson
   * before Application.
   */
  @Override
  public HeadMasterClassFragmentModel get() {
    HeadMasterClassFragmentModel instance = new HeadMasterClassFragmentModel(repositoryManagerProvider.get());
    HeadMasterClassFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HeadMasterClassFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HeadMasterClassFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HeadMasterClassFragmentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so mGson and mApplication stay null until the caller injects
   * them.
   */
  public static HeadMasterClassFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new HeadMasterClassFragmentModel(repositoryManager);
  }
}
