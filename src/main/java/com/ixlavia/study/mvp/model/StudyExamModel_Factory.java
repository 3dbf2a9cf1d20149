/*
 * Supplies StudyExamModel instances by constructing each one with the repository manager from its
 * provider and then setting the Gson and Application fields through
 * StudyExamModel_MembersInjector. Each get call builds a new model object and queries every
 * provider again, so any sharing comes from the providers' own scoping.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyExamModel_Factory implements Factory<StudyExamModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyExamModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyExamModel get() {
    // The constructor runs before field injection because the static setters write into this
    // instance.
    StudyExamModel instance = new StudyExamModel(repositoryManagerProvider.get());
    StudyExamModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyExamModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only keeps the providers; no dependency is resolved until get is called.
   */
  public static StudyExamModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyExamModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication until they are
   * set.
   */
  public static StudyExamModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyExamModel(repositoryManager);
  }
}
