/*
 * Builds LearningModel instances. get() builds the model with the repository manager, then fills
 * the Gson and Application fields through LearningModel_MembersInjector's static setters. The
 * factory keeps providers, so every get() call produces a new model. create builds the factory,
 * and newInstance builds a model whose injected fields stay null.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningModel_Factory implements Factory<LearningModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearningModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearningModel get() {
    // The instance is built before the setters run, because they need an object to write into.
    LearningModel instance = new LearningModel(repositoryManagerProvider.get());
    LearningModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // The model is returned only once both fields are filled.
    LearningModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearningModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearningModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This skips field injection, so mGson and mApplication are null on the result.
   */
  public static LearningModel newInstance(IRepositoryManager repositoryManager) {
    return new LearningModel(repositoryManager);
  }
}
