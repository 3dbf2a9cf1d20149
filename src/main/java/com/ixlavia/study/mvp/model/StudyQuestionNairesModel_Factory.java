/*
 * Builds StudyQuestionNairesModel objects for Dagger. get() first runs the constructor with the
 * repository manager from its provider, then fills the Gson and Application fields through the
 * static setters of StudyQuestionNairesModel_MembersInjector; the fields can only be set once an
 * instance exists, hence that order. create() and the constructor only store the three providers
 * for later use.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyQuestionNairesModel_Factory implements Factory<StudyQuestionNairesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyQuestionNairesModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every call makes a fresh model and calls each provider once, in the order repository manager,
   * Gson, Application.
   */
  @Override
  public StudyQuestionNairesModel get() {
    StudyQuestionNairesModel instance =
        new StudyQuestionNairesModel(repositoryManagerProvider.get());
    StudyQuestionNairesModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyQuestionNairesModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyQuestionNairesModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyQuestionNairesModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone, so mGson and mApplication are left null until something injects
   * them.
   */
  public static StudyQuestionNairesModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyQuestionNairesModel(repositoryManager);
  }
}
