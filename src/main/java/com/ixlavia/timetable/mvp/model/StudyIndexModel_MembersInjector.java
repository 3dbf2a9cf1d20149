/*
 * Completes a constructed StudyIndexModel by setting its Gson and Application fields.
 * injectMembers draws each value from its provider and passes it to the static setter for that
 * field. StudyIndexModel_Factory uses the same setters directly after construction.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudyIndexModel_MembersInjector implements MembersInjector<StudyIndexModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyIndexModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyIndexModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyIndexModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyIndexModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Direct package-level assignment; a null argument is stored as null.
  public static void injectMGson(StudyIndexModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  // Same rule as the Gson setter: the value is stored without any check.
  public static void injectMApplication(StudyIndexModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
