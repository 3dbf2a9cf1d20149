/*
 * Creates StudyCaseMyAnalyseModel instances for Dagger: the repository manager goes to the
 * constructor, and Gson and the Application are then written into the fields through the members
 * injector's static setters. The providers stay fixed for the factory's lifetime and are asked
 * again on every get().
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyCaseMyAnalyseModel_Factory implements Factory<StudyCaseMyAnalyseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCaseMyAnalyseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyCaseMyAnalyseModel get() {
    // Field injection needs a live object, so construction comes first; this method returns a
    // fresh model on every call.
    StudyCaseMyAnalyseModel instance = new StudyCaseMyAnalyseModel(repositoryManagerProvider.get());
    StudyCaseMyAnalyseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyCaseMyAnalyseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyCaseMyAnalyseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyCaseMyAnalyseModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, so the returned model has null mGson and mApplication until
   * something sets them.
   */
  public static StudyCaseMyAnalyseModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyCaseMyAnalyseModel(repositoryManager);
  }
}
