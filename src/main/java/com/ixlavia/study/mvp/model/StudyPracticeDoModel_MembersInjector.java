/*
 * Fills the Gson and Application fields of an existing StudyPracticeDoModel. injectMembers draws
 * the values from the stored providers, while StudyPracticeDoModel_Factory calls the static
 * setters with values it already holds.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyPracticeDoModel_MembersInjector
    implements MembersInjector<StudyPracticeDoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyPracticeDoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyPracticeDoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyPracticeDoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyPracticeDoModel instance) {
    // Both providers are queried on every call, and the results replace the current field values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct write to a package-private field, so this class must remain in the model's package.
   */
  public static void injectMGson(StudyPracticeDoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyPracticeDoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
