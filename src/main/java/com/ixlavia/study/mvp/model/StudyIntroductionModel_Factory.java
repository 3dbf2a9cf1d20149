/*
 * Assembles StudyIntroductionModel instances: get constructs one with the repository manager from
 * its provider, then fills mGson and mApplication through StudyIntroductionModel_MembersInjector's
 * static setters. The providers are queried again on each get, and each call yields a separate
 * model object, with sharing left to provider scoping.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyIntroductionModel_Factory implements Factory<StudyIntroductionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyIntroductionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyIntroductionModel get() {
    // The object must exist before the field setters can write into it.
    StudyIntroductionModel instance = new StudyIntroductionModel(repositoryManagerProvider.get());
    StudyIntroductionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyIntroductionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only captures the providers; they are first called inside get.
   */
  public static StudyIntroductionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyIntroductionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without field injection, leaving mGson and mApplication null until a members
   * injector runs.
   */
  public static StudyIntroductionModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyIntroductionModel(repositoryManager);
  }
}
