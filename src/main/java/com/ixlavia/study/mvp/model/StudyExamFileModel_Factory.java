/*
 * Builds StudyExamFileModel objects for the dependency graph: get creates the model from the
 * repository manager provider and then fills its Gson and Application fields through the static
 * setters of StudyExamFileModel_MembersInjector. Every get call asks all three providers again, so
 * whether the model or its dependencies are shared depends on how those providers are scoped.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyExamFileModel_Factory implements Factory<StudyExamFileModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyExamFileModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyExamFileModel get() {
    // Constructor injection has to come first because the field setters need an existing instance
    // to write into.
    StudyExamFileModel instance = new StudyExamFileModel(repositoryManagerProvider.get());
    StudyExamFileModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyExamFileModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get is called.
   */
  public static StudyExamFileModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyExamFileModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs a model without field injection, so mGson and mApplication stay null until a
   * members injector runs on it.
   */
  public static StudyExamFileModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyExamFileModel(repositoryManager);
  }
}
