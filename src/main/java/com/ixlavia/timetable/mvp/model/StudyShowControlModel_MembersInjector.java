/*
 * Injects the Gson and Application fields into an already built StudyShowControlModel.
 * injectMembers pulls values from the two providers, while the static setters can also be called
 * on their own, as StudyShowControlModel_Factory does after construction.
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
public final class StudyShowControlModel_MembersInjector implements MembersInjector<StudyShowControlModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyShowControlModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyShowControlModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyShowControlModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyShowControlModel instance) {
    // Gson is set before Application, but neither setter reads the other field, so the order
    // carries no dependency.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyShowControlModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyShowControlModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
