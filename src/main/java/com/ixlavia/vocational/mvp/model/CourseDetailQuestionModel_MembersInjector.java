/*
 * Sets mGson and mApplication on a CourseDetailQuestionModel that already exists. The factory
 * calls the two static setters right after construction, and injectMembers performs the same steps
 * for an instance the caller already holds.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailQuestionModel_MembersInjector implements MembersInjector<CourseDetailQuestionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseDetailQuestionModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CourseDetailQuestionModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CourseDetailQuestionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Queries each provider once per call, setting Gson before Application.
   */
  @Override
  public void injectMembers(CourseDetailQuestionModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly without validation, so null is kept as given.
   */
  public static void injectMGson(CourseDetailQuestionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CourseDetailQuestionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
