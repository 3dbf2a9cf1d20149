/*
 * Creates LearnGraduationPromiseModel instances. The constructor gets the repository manager from
 * its provider, and the members injector's static setters then assign Gson and Application. create
 * wraps the three providers into a factory, and newInstance constructs a model from a repository
 * manager without touching its fields.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnGraduationPromiseModel_Factory implements Factory<LearnGraduationPromiseModel> {
  /**
   * Feeds the constructor only.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Consulted after construction, inside get.
   */
  private final Provider<Application> mApplicationProvider;

  public LearnGraduationPromiseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearnGraduationPromiseModel get() {
    // Each call constructs a new model and then sets its fields, so the constructor runs while
    // mGson and mApplication are still null.
    LearnGraduationPromiseModel instance = new LearnGraduationPromiseModel(repositoryManagerProvider.get());
    LearnGraduationPromiseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnGraduationPromiseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnGraduationPromiseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnGraduationPromiseModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection: both fields remain null until a members injector fills them.
   */
  public static LearnGraduationPromiseModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnGraduationPromiseModel(repositoryManager);
  }
}
