/*
 * Fills the two injectable fields of an existing CourseDetail3Model, mGson and mApplication, from
 * Dagger providers. It never constructs the model, so the instance must already exist before any
 * method here is called.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetail3Model_MembersInjector implements MembersInjector<CourseDetail3Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseDetail3Model_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CourseDetail3Model> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CourseDetail3Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls each provider's get() once per call and sets Gson before Application, so one injection
   * pass performs exactly two provider lookups.
   */
  @Override
  public void injectMembers(CourseDetail3Model instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static, so a factory can write the field straight after the constructor without an injector
   * instance; the value is stored as given, including null.
   */
  public static void injectMGson(CourseDetail3Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CourseDetail3Model instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
