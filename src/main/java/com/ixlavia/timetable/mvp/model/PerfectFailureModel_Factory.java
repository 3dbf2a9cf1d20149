/*
 * Creates PerfectFailureModel objects for Dagger. get() calls the constructor with the repository
 * manager, then sets mGson and mApplication through PerfectFailureModel_MembersInjector. Every
 * call to get() reads the three providers afresh and returns a separate object; whether they share
 * a Gson or Application depends on how those providers are scoped.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerfectFailureModel_Factory implements Factory<PerfectFailureModel> {
  /**
   * Used only for the constructor argument; the other two providers supply the injected fields.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PerfectFailureModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Construction comes before field injection because the setters need an existing instance to
   * write into.
   */
  @Override
  public PerfectFailureModel get() {
    PerfectFailureModel instance = new PerfectFailureModel(repositoryManagerProvider.get());
    PerfectFailureModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PerfectFailureModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PerfectFailureModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PerfectFailureModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication until something
   * sets them.
   */
  public static PerfectFailureModel newInstance(IRepositoryManager repositoryManager) {
    return new PerfectFailureModel(repositoryManager);
  }
}
