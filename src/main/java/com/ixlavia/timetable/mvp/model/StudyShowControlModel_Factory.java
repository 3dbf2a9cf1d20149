/*
 * Supplies StudyShowControlModel objects for injection. get() constructs the model from the
 * repository manager provider, then fills its Gson and Application fields using
 * StudyShowControlModel_MembersInjector. That order is required because the setters need a live
 * instance. Every call builds a new model, since this class does no caching. The static create()
 * and newInstance() let callers build the factory or a bare model without going through get().
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudyShowControlModel_Factory implements Factory<StudyShowControlModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyShowControlModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyShowControlModel get() {
    StudyShowControlModel instance = newInstance(repositoryManagerProvider.get());
    StudyShowControlModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyShowControlModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyShowControlModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyShowControlModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // The model returned here keeps null Gson and Application fields until the injector setters run.
  public static StudyShowControlModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyShowControlModel(repositoryManager);
  }
}
