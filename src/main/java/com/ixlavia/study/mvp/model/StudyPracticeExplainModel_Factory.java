/*
 * Builds StudyPracticeExplainModel instances for Dagger. get() constructs the model with a
 * repository manager and then fills its mGson and mApplication fields through the static setters
 * of StudyPracticeExplainModel_MembersInjector. The three providers are kept for the factory's
 * lifetime and are asked for a value on every get(). The factory keeps no instance, so each call
 * yields a new model.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyPracticeExplainModel_Factory implements Factory<StudyPracticeExplainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyPracticeExplainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyPracticeExplainModel get() {
    // Construction comes first and field injection second, so the model's constructor cannot rely
    // on mGson or mApplication being set.
    StudyPracticeExplainModel instance = new StudyPracticeExplainModel(repositoryManagerProvider.get());
    StudyPracticeExplainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyPracticeExplainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyPracticeExplainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyPracticeExplainModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor; the Gson and Application fields are not assigned on this path.
   */
  public static StudyPracticeExplainModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyPracticeExplainModel(repositoryManager);
  }
}
