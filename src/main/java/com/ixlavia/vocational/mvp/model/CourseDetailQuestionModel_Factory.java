/*
 * Builds CourseDetailQuestionModel instances for Dagger. get() takes a repository manager to call
 * the constructor, then takes Gson and Application and sets them with the members injector's
 * static setters. Construction must come first because the fields are written onto the returned
 * instance.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailQuestionModel_Factory implements Factory<CourseDetailQuestionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseDetailQuestionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call yields a new model and queries all three providers once; no instance is cached by
   * this factory.
   */
  @Override
  public CourseDetailQuestionModel get() {
    CourseDetailQuestionModel instance =
        new CourseDetailQuestionModel(repositoryManagerProvider.get());
    CourseDetailQuestionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CourseDetailQuestionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CourseDetailQuestionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CourseDetailQuestionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Supplies just the constructor dependency, leaving mGson and mApplication null until injected.
   */
  public static CourseDetailQuestionModel newInstance(IRepositoryManager repositoryManager) {
    return new CourseDetailQuestionModel(repositoryManager);
  }
}
