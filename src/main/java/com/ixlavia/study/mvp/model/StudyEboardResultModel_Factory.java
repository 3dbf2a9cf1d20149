/*
 * Produces StudyEboardResultModel objects in two steps. The constructor receives the
 * IRepositoryManager, then StudyEboardResultModel_MembersInjector writes the Gson and Application
 * fields. The static create method stores the three providers, and get() asks each of them again
 * every time it runs.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyEboardResultModel_Factory implements Factory<StudyEboardResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyEboardResultModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyEboardResultModel get() {
    // Makes a fresh model per call. Field injection can only follow construction, so this order is
    // fixed.
    StudyEboardResultModel instance = new StudyEboardResultModel(repositoryManagerProvider.get());
    StudyEboardResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyEboardResultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyEboardResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyEboardResultModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, leaving Gson and Application null.
   */
  public static StudyEboardResultModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyEboardResultModel(repositoryManager);
  }
}
