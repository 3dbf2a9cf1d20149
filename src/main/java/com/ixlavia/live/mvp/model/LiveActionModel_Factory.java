/*
 * Builds LiveActionModel instances in two steps. The constructor receives the repository manager,
 * then the Gson and Application fields are filled through LiveActionModel_MembersInjector's static
 * setters. Each get() pulls fresh values from all three providers, so any scoping has to come from
 * whatever wraps this factory.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveActionModel_Factory implements Factory<LiveActionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LiveActionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LiveActionModel get() {
    // Construction must come before field injection because the setters need an existing instance.
    // The fields are still null between these lines.
    LiveActionModel instance = newInstance(repositoryManagerProvider.get());
    LiveActionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LiveActionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LiveActionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LiveActionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Lets callers build the model without the field injection that get() performs.
   */
  public static LiveActionModel newInstance(IRepositoryManager repositoryManager) {
    return new LiveActionModel(repositoryManager);
  }
}
