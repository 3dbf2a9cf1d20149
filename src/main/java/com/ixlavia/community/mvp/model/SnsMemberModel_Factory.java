/*
 * Creates SnsMemberModel instances for the injection graph. The constructor receives the
 * repository manager, and the Gson and Application fields are filled afterwards through
 * SnsMemberModel_MembersInjector. Each get() call asks the three providers again and builds a new
 * model.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsMemberModel_Factory implements Factory<SnsMemberModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsMemberModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SnsMemberModel get() {
    // Fields are set only after construction, so the SnsMemberModel constructor cannot rely on
    // mGson or mApplication.
    SnsMemberModel instance = new SnsMemberModel(repositoryManagerProvider.get());
    SnsMemberModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SnsMemberModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that simply wraps the three providers; no provider is read until get()
   * runs.
   */
  public static SnsMemberModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SnsMemberModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, so mGson and mApplication stay null unless the
   * caller injects them.
   */
  public static SnsMemberModel newInstance(IRepositoryManager repositoryManager) {
    return new SnsMemberModel(repositoryManager);
  }
}
