/*
 * Supplies StudyPracticeResultModel instances to Dagger. get() builds the model from the
 * repository manager provider, then fills mGson and mApplication with
 * StudyPracticeResultModel_MembersInjector's static setters. No instance is cached here, so each
 * get() returns a new model.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyPracticeResultModel_Factory implements Factory<StudyPracticeResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyPracticeResultModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyPracticeResultModel get() {
    // The constructor runs before either field is set, so it cannot read mGson or mApplication.
    StudyPracticeResultModel instance = new StudyPracticeResultModel(repositoryManagerProvider.get());
    StudyPracticeResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyPracticeResultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyPracticeResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyPracticeResultModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model without field injection; mGson and mApplication stay unassigned unless
   * the caller sets them.
   */
  public static StudyPracticeResultModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyPracticeResultModel(repositoryManager);
  }
}
