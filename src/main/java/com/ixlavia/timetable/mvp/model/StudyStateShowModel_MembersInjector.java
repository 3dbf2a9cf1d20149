/*
 * Sets the Gson and Application fields on an existing StudyStateShowModel. injectMembers reads one
 * value from each provider per call and forwards it to the static setter.
 * StudyStateShowModel_Factory also calls that setter directly.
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
public final class StudyStateShowModel_MembersInjector implements MembersInjector<StudyStateShowModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyStateShowModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyStateShowModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyStateShowModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyStateShowModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Overwrites any value already in the field, so calling injectMembers twice replaces both
  // references with fresh provider values.
  public static void injectMGson(StudyStateShowModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyStateShowModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
