/*
 * Creates StudyExamResultModel objects by passing the repository manager from its provider to the
 * constructor and then setting mGson and mApplication with StudyExamResultModel_MembersInjector's
 * static methods. Every get call queries all providers and returns a new model, so reuse of
 * dependencies is decided by the providers' scopes.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyExamResultModel_Factory implements Factory<StudyExamResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyExamResultModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyExamResultModel get() {
    // Construction precedes field setting because the setters need the instance.
    StudyExamResultModel instance = new StudyExamResultModel(repositoryManagerProvider.get());
    StudyExamResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyExamResultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the given providers in a new factory; none of them are called yet.
   */
  public static StudyExamResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyExamResultModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Gives a model with no field injection, so its mGson and mApplication are null until set.
   */
  public static StudyExamResultModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyExamResultModel(repositoryManager);
  }
}
