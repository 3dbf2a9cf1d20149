/*
 * Creates PerfectInfoModel objects for Dagger. get() constructs one with the repository manager
 * and then sets its Gson and Application fields via PerfectInfoModel_MembersInjector. Each get()
 * call reads all three providers again and yields a new object; create and newInstance are static
 * entry points.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerfectInfoModel_Factory implements Factory<PerfectInfoModel> {
  /**
   * Supplies only the constructor argument; the next two providers supply the fields.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PerfectInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The setters write into an existing object, so they must run after the constructor call.
   */
  @Override
  public PerfectInfoModel get() {
    PerfectInfoModel instance = new PerfectInfoModel(repositoryManagerProvider.get());
    PerfectInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PerfectInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PerfectInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PerfectInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only, so mGson and mApplication are left null on the result.
   */
  public static PerfectInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new PerfectInfoModel(repositoryManager);
  }
}
