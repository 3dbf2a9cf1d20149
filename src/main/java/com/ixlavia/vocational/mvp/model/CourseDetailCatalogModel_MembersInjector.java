/*
 * Sets mGson and mApplication on a CourseDetailCatalogModel that already exists. The factory
 * reuses the two static setters right after construction, while injectMembers serves callers that
 * already hold an instance.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailCatalogModel_MembersInjector implements MembersInjector<CourseDetailCatalogModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseDetailCatalogModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CourseDetailCatalogModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CourseDetailCatalogModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Queries each provider once per call, Gson first and then Application.
   */
  @Override
  public void injectMembers(CourseDetailCatalogModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-visible field directly with no check, so a null argument is stored as is.
   */
  public static void injectMGson(CourseDetailCatalogModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CourseDetailCatalogModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
