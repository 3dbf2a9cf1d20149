/*
 * Produces LearnScoreModel instances for Dagger. get() passes the repository manager from its
 * provider to the constructor, then uses LearnScoreModel_MembersInjector's static setters to fill
 * the Gson and Application fields before returning the model. Each call reads all three providers
 * again and creates a new model. create() is a plain wrapper around the constructor.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnScoreModel_Factory implements Factory<LearnScoreModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnScoreModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearnScoreModel get() {
    // The injected fields cannot be set until this instance exists, which is why the setters
    // follow the constructor.
    LearnScoreModel instance = new LearnScoreModel(repositoryManagerProvider.get());
    LearnScoreModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnScoreModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnScoreModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnScoreModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only constructor injection happens here; the Gson and Application fields are left null.
   */
  public static LearnScoreModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnScoreModel(repositoryManager);
  }
}
