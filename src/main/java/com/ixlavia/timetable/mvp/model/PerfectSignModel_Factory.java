/*
 * Creates PerfectSignModel objects for Dagger. get() constructs one with the repository manager,
 * then sets mGson and mApplication through PerfectSignModel_MembersInjector. Each get() reads all
 * three providers afresh and returns a separate model; create and newInstance offer static ways in
 * without an existing factory.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerfectSignModel_Factory implements Factory<PerfectSignModel> {
  /**
   * Used for the constructor argument only; the other two providers feed the injected fields.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PerfectSignModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Field injection follows construction because the setters need the instance to exist.
   */
  @Override
  public PerfectSignModel get() {
    PerfectSignModel instance = new PerfectSignModel(repositoryManagerProvider.get());
    PerfectSignModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PerfectSignModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PerfectSignModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PerfectSignModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so both injected fields stay null on the returned model.
   */
  public static PerfectSignModel newInstance(IRepositoryManager repositoryManager) {
    return new PerfectSignModel(repositoryManager);
  }
}
