/*
 * Fills the Gson and Application fields of an already constructed StudyMarkerModel. Values come
 * either from the stored providers through injectMembers, or are passed directly to the static
 * setters that StudyMarkerModel_Factory calls.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyMarkerModel_MembersInjector implements MembersInjector<StudyMarkerModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyMarkerModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyMarkerModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyMarkerModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyMarkerModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only because this class sits in the
   * model's package.
   */
  public static void injectMGson(StudyMarkerModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyMarkerModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
