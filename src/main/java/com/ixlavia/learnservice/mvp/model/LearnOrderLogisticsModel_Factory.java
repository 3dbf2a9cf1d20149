/*
 * Builds LearnOrderLogisticsModel instances for Dagger from three providers. The repository
 * manager goes to the constructor, and Gson and Application are then written into the fields
 * through LearnOrderLogisticsModel_MembersInjector. create wraps the providers in a factory, while
 * newInstance builds a model with the constructor alone.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnOrderLogisticsModel_Factory implements Factory<LearnOrderLogisticsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnOrderLogisticsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call asks every provider again and returns a new model. The constructor must run first
   * because the field injection needs the instance it creates; Gson is injected before
   * Application.
   */
  @Override
  public LearnOrderLogisticsModel get() {
    LearnOrderLogisticsModel instance = new LearnOrderLogisticsModel(repositoryManagerProvider.get());
    LearnOrderLogisticsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnOrderLogisticsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnOrderLogisticsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnOrderLogisticsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication stay null until something injects them.
   */
  public static LearnOrderLogisticsModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnOrderLogisticsModel(repositoryManager);
  }
}
