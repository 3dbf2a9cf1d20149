/*
 * Builds StudyPracticeDoModel instances. get constructs the model with a repository manager, then
 * sets its Gson and Application fields via StudyPracticeDoModel_MembersInjector. Every returned
 * model has all three dependencies populated from the providers stored in this factory.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyPracticeDoModel_Factory implements Factory<StudyPracticeDoModel> {
  /**
   * Supplies the constructor argument; the other two providers serve the field setters that run
   * after construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyPracticeDoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyPracticeDoModel get() {
    // Each call yields a new model and queries all providers again.
    StudyPracticeDoModel instance = new StudyPracticeDoModel(repositoryManagerProvider.get());
    StudyPracticeDoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyPracticeDoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyPracticeDoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyPracticeDoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone, so Gson and Application remain null until an injector fills them.
   */
  public static StudyPracticeDoModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyPracticeDoModel(repositoryManager);
  }
}
