/*
 * Writes Gson and Application values into an existing StudyMainModel. injectMembers obtains both
 * from their providers and passes them to the static setters, and StudyMainModel_Factory also
 * calls those setters right after construction.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyMainModel_MembersInjector implements MembersInjector<StudyMainModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyMainModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyMainModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyMainModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each invocation re-reads both providers and overwrites the stored field values.
   */
  @Override
  public void injectMembers(StudyMainModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment that relies on package-level visibility of the model's field.
   */
  public static void injectMGson(StudyMainModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyMainModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
