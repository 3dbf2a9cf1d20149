/*
 * Builds SnsPublishModel objects for Dagger in two stages. get() first calls the constructor with
 * a repository manager, then sets the Gson and Application fields through the static setters of
 * SnsPublishModel_MembersInjector. Every get() call asks each of the three providers again, so
 * whether values are shared depends on those providers. create() is the static entry point for
 * building the factory, and newInstance() gives a model whose fields have not been injected.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsPublishModel_Factory implements Factory<SnsPublishModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsPublishModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SnsPublishModel get() {
    // The object must exist before its fields can be injected, so the constructor step comes
    // before both setter calls.
    SnsPublishModel instance = new SnsPublishModel(repositoryManagerProvider.get());
    SnsPublishModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SnsPublishModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SnsPublishModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SnsPublishModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor dependency is supplied here; mGson and mApplication stay null until
   * something injects them.
   */
  public static SnsPublishModel newInstance(IRepositoryManager repositoryManager) {
    return new SnsPublishModel(repositoryManager);
  }
}
