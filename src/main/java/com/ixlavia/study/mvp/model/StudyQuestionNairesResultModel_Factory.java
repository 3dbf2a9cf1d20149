/*
 * Creates StudyQuestionNairesResultModel instances for Dagger by combining constructor and field
 * injection. get() builds the model with the IRepositoryManager from its provider, then uses the
 * static setters of StudyQuestionNairesResultModel_MembersInjector to place the Gson and
 * Application values on it. The static create() wraps the constructor, and newInstance() offers
 * construction without any field injection.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyQuestionNairesResultModel_Factory implements Factory<StudyQuestionNairesResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyQuestionNairesResultModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Returns a new model on every call; the providers are queried in the order repository manager,
   * Gson, Application, once each.
   */
  @Override
  public StudyQuestionNairesResultModel get() {
    StudyQuestionNairesResultModel instance =
        new StudyQuestionNairesResultModel(repositoryManagerProvider.get());
    StudyQuestionNairesResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyQuestionNairesResultModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyQuestionNairesResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyQuestionNairesResultModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model returned here has null mGson and mApplication until it is injected separately.
   */
  public static StudyQuestionNairesResultModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyQuestionNairesResultModel(repositoryManager);
  }
}
