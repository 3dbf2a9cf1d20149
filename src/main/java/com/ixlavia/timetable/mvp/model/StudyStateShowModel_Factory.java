/*
 * Turns three providers into StudyStateShowModel instances. get() first builds the model with the
 * repository manager, the constructor's only argument, then sets the Gson and Application fields
 * through StudyStateShowModel_MembersInjector. Each get() yields a separate object and queries
 * every provider again. create() builds the factory, and newInstance() builds a model whose
 * injected fields are still unset.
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
public final class StudyStateShowModel_Factory implements Factory<StudyStateShowModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  // The providers are stored as given and read only when get() runs.
  public StudyStateShowModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyStateShowModel get() {
    StudyStateShowModel instance = newInstance(repositoryManagerProvider.get());
    StudyStateShowModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyStateShowModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyStateShowModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyStateShowModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StudyStateShowModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyStateShowModel(repositoryManager);
  }
}
