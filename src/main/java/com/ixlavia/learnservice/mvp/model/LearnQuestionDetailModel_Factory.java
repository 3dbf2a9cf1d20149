/*
 * Produces LearnQuestionDetailModel instances for Dagger from three providers. It passes the
 * repository manager to the constructor and then assigns Gson and Application through
 * LearnQuestionDetailModel_MembersInjector. create builds the factory itself, while newInstance
 * returns a model made by the constructor only.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnQuestionDetailModel_Factory implements Factory<LearnQuestionDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnQuestionDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every invocation calls get on each provider again and hands back a new model. Construction has
   * to come first, because the injector writes into that freshly built instance.
   */
  @Override
  public LearnQuestionDetailModel get() {
    LearnQuestionDetailModel instance = new LearnQuestionDetailModel(repositoryManagerProvider.get());
    LearnQuestionDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnQuestionDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnQuestionDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnQuestionDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Without field injection, mGson and mApplication stay null on the returned model.
   */
  public static LearnQuestionDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnQuestionDetailModel(repositoryManager);
  }
}
