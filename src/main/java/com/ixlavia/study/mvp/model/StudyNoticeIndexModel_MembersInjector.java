/*
 * Fills the Gson and Application fields of an existing StudyNoticeIndexModel. injectMembers takes
 * the values from the stored providers, while the static setters take them directly;
 * StudyNoticeIndexModel_Factory uses the static setters.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyNoticeIndexModel_MembersInjector
    implements MembersInjector<StudyNoticeIndexModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyNoticeIndexModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyNoticeIndexModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyNoticeIndexModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyNoticeIndexModel instance) {
    // Both providers are queried on every call, and the results overwrite the current field
    // values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which requires this class to share the model's
   * package.
   */
  public static void injectMGson(StudyNoticeIndexModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyNoticeIndexModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
