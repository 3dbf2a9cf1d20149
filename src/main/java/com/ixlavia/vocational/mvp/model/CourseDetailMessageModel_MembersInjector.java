/*
 * Sets mGson and mApplication on a CourseDetailMessageModel that already exists. The factory calls
 * the static setters directly after construction, and injectMembers offers the same two steps to
 * callers that already hold an instance.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailMessageModel_MembersInjector implements MembersInjector<CourseDetailMessageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseDetailMessageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CourseDetailMessageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CourseDetailMessageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Queries the Gson provider before the Application provider, once each per call.
   */
  @Override
  public void injectMembers(CourseDetailMessageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly; nothing is validated, so null is stored unchanged.
   */
  public static void injectMGson(CourseDetailMessageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CourseDetailMessageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
