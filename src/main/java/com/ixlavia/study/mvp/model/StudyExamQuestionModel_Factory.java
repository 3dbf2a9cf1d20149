/*
 * Produces StudyExamQuestionModel instances in two steps: the constructor gets the repository
 * manager from its provider, then StudyExamQuestionModel_MembersInjector's static setters fill
 * mGson and mApplication. All three providers are queried on every get call, and each call returns
 * a new model object.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyExamQuestionModel_Factory implements Factory<StudyExamQuestionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyExamQuestionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyExamQuestionModel get() {
    // Field injection needs a constructed object, so construction must come first.
    StudyExamQuestionModel instance = new StudyExamQuestionModel(repositoryManagerProvider.get());
    StudyExamQuestionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyExamQuestionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without resolving them; resolution happens in get.
   */
  public static StudyExamQuestionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyExamQuestionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model with only the repository manager set, and mGson and mApplication are null
   * until they are injected.
   */
  public static StudyExamQuestionModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyExamQuestionModel(repositoryManager);
  }
}
