/*
 * Fills the Gson and Application fields of an existing StudySectionModel. injectMembers takes a
 * single value from each provider and passes it to the static setters, which
 * StudySectionModel_Factory calls itself straight after construction.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudySectionModel_MembersInjector implements MembersInjector<StudySectionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudySectionModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudySectionModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudySectionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudySectionModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudySectionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Direct assignment that depends on mApplication being visible in this package; any value, null
   * included, is stored.
   */
  public static void injectMApplication(StudySectionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
