/*
 * Creates SnsTestMainModel instances for Dagger. get() constructs the model with the repository
 * manager, then injects Gson and Application through SnsTestMainModel_MembersInjector's static
 * setters. The three providers are fixed when the factory is built and read on every get(), so
 * each call creates a new model. newInstance() skips field injection completely.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsTestMainModel_Factory implements Factory<SnsTestMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsTestMainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SnsTestMainModel get() {
    // The constructor must run first, since both setters below write to this instance.
    SnsTestMainModel instance = new SnsTestMainModel(repositoryManagerProvider.get());
    SnsTestMainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SnsTestMainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SnsTestMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SnsTestMainModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the repository manager is set; the two injected fields stay null.
   */
  public static SnsTestMainModel newInstance(IRepositoryManager repositoryManager) {
    return new SnsTestMainModel(repositoryManager);
  }
}
