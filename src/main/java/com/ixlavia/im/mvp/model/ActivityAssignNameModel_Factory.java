/*
 * Builds ActivityAssignNameModel instances for dependency injection. get() calls the constructor
 * with a repository manager from its provider, then sets the Gson and Application fields through
 * the members injector's static setters. Each get() asks every provider again, so whether
 * instances are shared depends on the providers and the scope.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityAssignNameModel_Factory implements Factory<ActivityAssignNameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ActivityAssignNameModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ActivityAssignNameModel get() {
    // The constructor takes only the repository manager, so both injected fields are still null
    // while it runs and are filled on the next two lines.
    ActivityAssignNameModel instance = new ActivityAssignNameModel(repositoryManagerProvider.get());
    ActivityAssignNameModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ActivityAssignNameModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ActivityAssignNameModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ActivityAssignNameModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model without field injection, so mGson and mApplication stay null on the returned
   * object.
   */
  public static ActivityAssignNameModel newInstance(IRepositoryManager repositoryManager) {
    return new ActivityAssignNameModel(repositoryManager);
  }
}
