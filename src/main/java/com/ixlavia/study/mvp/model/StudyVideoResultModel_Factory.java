/*
 * Supplies StudyVideoResultModel instances for Dagger. It stores providers for the repository
 * manager, Gson and Application. get() constructs the model with the repository manager and then
 * sets the two injected fields via StudyVideoResultModel_MembersInjector. create is the static way
 * to build the factory. newInstance skips field injection.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyVideoResultModel_Factory implements Factory<StudyVideoResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyVideoResultModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyVideoResultModel get() {
    // The model receives the repository manager before its fields are filled. The constructor
    // therefore runs while mGson and mApplication are still unset by this factory.
    StudyVideoResultModel instance = new StudyVideoResultModel(repositoryManagerProvider.get());
    StudyVideoResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyVideoResultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyVideoResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyVideoResultModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose Gson and Application fields this method does not set, so a caller
   * needing them must inject them separately.
   */
  public static StudyVideoResultModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyVideoResultModel(repositoryManager);
  }
}
