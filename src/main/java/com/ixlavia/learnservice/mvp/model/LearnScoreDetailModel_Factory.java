/*
 * Builds LearnScoreDetailModel instances for Dagger in two stages. get() first constructs the
 * model with a repository manager taken from its provider. It then writes the Gson and Application
 * fields through the static setters of LearnScoreDetailModel_MembersInjector and returns the
 * filled model. The three providers are stored once at construction and asked again on every get()
 * call, so each call builds a fresh model.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnScoreDetailModel_Factory implements Factory<LearnScoreDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnScoreDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearnScoreDetailModel get() {
    // Construction has to come first because the field setters below need an existing instance to
    // write into.
    LearnScoreDetailModel instance = new LearnScoreDetailModel(repositoryManagerProvider.get());
    LearnScoreDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnScoreDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnScoreDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnScoreDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the returned model's mGson and mApplication stay null until
   * something injects them.
   */
  public static LearnScoreDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnScoreDetailModel(repositoryManager);
  }
}
