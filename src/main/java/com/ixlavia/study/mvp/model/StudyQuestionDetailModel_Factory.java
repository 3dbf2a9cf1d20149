/*
 * Supplies StudyQuestionDetailModel instances to Dagger. get() calls the constructor with a
 * repository manager from its provider, then sets mGson and mApplication through
 * StudyQuestionDetailModel_MembersInjector's static setters. Nothing is cached, so each get()
 * returns a new model.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyQuestionDetailModel_Factory implements Factory<StudyQuestionDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyQuestionDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyQuestionDetailModel get() {
    // The constructor finishes before either field is injected, so it must not depend on mGson or
    // mApplication.
    StudyQuestionDetailModel instance = new StudyQuestionDetailModel(repositoryManagerProvider.get());
    StudyQuestionDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyQuestionDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyQuestionDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyQuestionDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here; the Gson and Application fields are left for the caller to
   * set.
   */
  public static StudyQuestionDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyQuestionDetailModel(repositoryManager);
  }
}
