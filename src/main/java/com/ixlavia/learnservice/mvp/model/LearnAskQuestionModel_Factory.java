/*
 * Builds LearnAskQuestionModel for Dagger: the repository manager is passed to the constructor,
 * then Gson and Application are set through the members injector. The providers are stored once
 * and asked for values on each get call.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnAskQuestionModel_Factory implements Factory<LearnAskQuestionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnAskQuestionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearnAskQuestionModel get() {
    // Field injection needs an existing instance, so the constructor runs first; each get yields a
    // new model, because this factory keeps no instance.
    LearnAskQuestionModel instance = new LearnAskQuestionModel(repositoryManagerProvider.get());
    LearnAskQuestionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnAskQuestionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnAskQuestionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnAskQuestionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor; mGson and mApplication stay null until something injects them.
   */
  public static LearnAskQuestionModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnAskQuestionModel(repositoryManager);
  }
}
