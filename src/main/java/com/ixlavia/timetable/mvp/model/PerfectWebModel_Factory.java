/*
 * Creates PerfectWebModel objects for Dagger. get() constructs one with the repository manager and
 * then sets its Gson and Application fields via PerfectWebModel_MembersInjector. Each get() call
 * reads all three providers again and returns a new object; create and newInstance are static
 * entry points.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerfectWebModel_Factory implements Factory<PerfectWebModel> {
  /**
   * Feeds only the constructor; the next two providers feed the fields set after it.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PerfectWebModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The setters write into the new object, so they run only after the constructor.
   */
  @Override
  public PerfectWebModel get() {
    PerfectWebModel instance = new PerfectWebModel(repositoryManagerProvider.get());
    PerfectWebModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PerfectWebModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PerfectWebModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PerfectWebModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only, so the returned model has null mGson and mApplication.
   */
  public static PerfectWebModel newInstance(IRepositoryManager repositoryManager) {
    return new PerfectWebModel(repositoryManager);
  }
}
