/*
 * Creates StudyVideoTopicModel instances for Dagger. The factory holds three providers. On get()
 * it constructs the model from the repository manager and then assigns Gson and Application
 * through StudyVideoTopicModel_MembersInjector's static methods. create builds the factory, and
 * newInstance offers constructor-only creation.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyVideoTopicModel_Factory implements Factory<StudyVideoTopicModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyVideoTopicModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyVideoTopicModel get() {
    // A new model is built on every get() call. The provider order is repository manager, Gson,
    // then Application, and the fields are set after construction completes.
    StudyVideoTopicModel instance = new StudyVideoTopicModel(repositoryManagerProvider.get());
    StudyVideoTopicModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyVideoTopicModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyVideoTopicModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyVideoTopicModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Injects only the constructor argument: mGson and mApplication remain unset here, so the caller
   * must inject them if they are needed.
   */
  public static StudyVideoTopicModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyVideoTopicModel(repositoryManager);
  }
}
