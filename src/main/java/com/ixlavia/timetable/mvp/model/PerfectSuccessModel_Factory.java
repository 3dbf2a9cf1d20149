/*
 * Creates PerfectSuccessModel objects for Dagger. get() calls the constructor with the repository
 * manager, then sets mGson and mApplication through PerfectSuccessModel_MembersInjector. Each call
 * to get() reads the three providers again and returns a new object; whether those objects share a
 * Gson or Application depends on the providers' scoping.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerfectSuccessModel_Factory implements Factory<PerfectSuccessModel> {
  /**
   * Supplies the constructor argument only; the other two providers fill the fields afterwards.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PerfectSuccessModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The fields can only be set on an existing object, so injection must follow the constructor
   * call.
   */
  @Override
  public PerfectSuccessModel get() {
    PerfectSuccessModel instance = new PerfectSuccessModel(repositoryManagerProvider.get());
    PerfectSuccessModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PerfectSuccessModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PerfectSuccessModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PerfectSuccessModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, leaving mGson and mApplication null until something assigns them.
   */
  public static PerfectSuccessModel newInstance(IRepositoryManager repositoryManager) {
    return new PerfectSuccessModel(repositoryManager);
  }
}
