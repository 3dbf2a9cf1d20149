/*
 * Completes field injection for a CourseCatalogueModel. injectMembers reads a Gson and an
 * Application from its providers and hands each to a static setter that assigns the matching
 * package-private field. The factory calls those same static setters right after the constructor,
 * so the two paths cannot differ in how the fields are set.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseCatalogueModel_MembersInjector implements MembersInjector<CourseCatalogueModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseCatalogueModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CourseCatalogueModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CourseCatalogueModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CourseCatalogueModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CourseCatalogueModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      CourseCatalogueModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
