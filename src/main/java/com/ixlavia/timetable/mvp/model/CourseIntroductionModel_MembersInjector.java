/*
 * Writes the Gson and Application fields of an existing CourseIntroductionModel. injectMembers
 * takes one value from each stored provider and hands it to the matching static setter, which
 * assigns the package-private field directly. The factory calls these same static setters right
 * after constructing a model, so field injection is identical whether it goes through the factory
 * or through this injector.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseIntroductionModel_MembersInjector implements MembersInjector<CourseIntroductionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseIntroductionModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CourseIntroductionModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CourseIntroductionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CourseIntroductionModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CourseIntroductionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      CourseIntroductionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
