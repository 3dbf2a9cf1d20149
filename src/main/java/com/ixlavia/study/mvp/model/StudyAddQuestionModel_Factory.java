/*
 * Builds StudyAddQuestionModel instances for Dagger. get() calls the constructor with the
 * repository manager, then sets the Gson and Application fields through the members injector. Each
 * get() call builds a new instance and asks every provider again.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyAddQuestionModel_Factory implements Factory<StudyAddQuestionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public StudyAddQuestionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyAddQuestionModel get() {
    StudyAddQuestionModel instance =
        new StudyAddQuestionModel(repositoryManagerProvider.get());
    // Fields are set only after construction, so the constructor cannot read mGson or
    // mApplication.
    StudyAddQuestionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyAddQuestionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyAddQuestionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyAddQuestionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor; mGson and mApplication stay null until a members injector or the
   * caller sets them.
   */
  public static StudyAddQuestionModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyAddQuestionModel(repositoryManager);
  }
}
