/*
 * Fills the Gson and Application fields of a CourseDetailRankModel that already exists.
 * injectMembers() takes one value from each provider and passes it to the two static setters. The
 * factory calls those same setters straight after construction.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailRankModel_MembersInjector
    implements MembersInjector<CourseDetailRankModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseDetailRankModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CourseDetailRankModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CourseDetailRankModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CourseDetailRankModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Both setters assign the model's fields directly, so mGson and mApplication must stay
   * non-private and in this package for this class to compile.
   */
  public static void injectMGson(CourseDetailRankModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CourseDetailRankModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
