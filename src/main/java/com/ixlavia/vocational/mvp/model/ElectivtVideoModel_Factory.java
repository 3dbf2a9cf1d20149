/*
 * Builds ElectivtVideoModel objects for dependency injection. get() constructs one with the
 * provided repository manager, then sets its Gson and Application fields through
 * ElectivtVideoModel_MembersInjector. create() only stores the three providers and calls none of
 * them. newInstance() skips field injection, so both fields remain null.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElectivtVideoModel_Factory implements Factory<ElectivtVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ElectivtVideoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ElectivtVideoModel get() {
    // Each call produces a new model and queries every provider once. The setters come after
    // construction because they write into the finished instance.
    ElectivtVideoModel instance = new ElectivtVideoModel(repositoryManagerProvider.get());
    ElectivtVideoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ElectivtVideoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ElectivtVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ElectivtVideoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ElectivtVideoModel newInstance(IRepositoryManager repositoryManager) {
    return new ElectivtVideoModel(repositoryManager);
  }
}
