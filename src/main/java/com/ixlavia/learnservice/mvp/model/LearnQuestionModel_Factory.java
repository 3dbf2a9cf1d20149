/*
 * Builds LearnQuestionModel instances for Dagger. The repository manager provider supplies the
 * constructor argument, and the Gson and Application providers supply the fields through
 * LearnQuestionModel_MembersInjector. create wraps the three providers, while newInstance
 * constructs a model with no field injection.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnQuestionModel_Factory implements Factory<LearnQuestionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnQuestionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call gets fresh values from every provider and returns a separate model. The constructor
   * runs before injection since the injector needs the instance to write into.
   */
  @Override
  public LearnQuestionModel get() {
    LearnQuestionModel instance = new LearnQuestionModel(repositoryManagerProvider.get());
    LearnQuestionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnQuestionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnQuestionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnQuestionModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has mGson and mApplication still null.
   */
  public static LearnQuestionModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnQuestionModel(repositoryManager);
  }
}
