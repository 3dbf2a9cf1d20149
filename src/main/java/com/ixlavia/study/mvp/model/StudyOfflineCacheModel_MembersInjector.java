/*
 * Fills the Gson and Application fields of an existing StudyOfflineCacheModel. injectMembers uses
 * the stored providers, while the static setters accept the values directly, as
 * StudyOfflineCacheModel_Factory does.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyOfflineCacheModel_MembersInjector
    implements MembersInjector<StudyOfflineCacheModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyOfflineCacheModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyOfflineCacheModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyOfflineCacheModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyOfflineCacheModel instance) {
    // Both providers are asked on each call, and any earlier field values are overwritten.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this class has to live in the model's package.
   */
  public static void injectMGson(StudyOfflineCacheModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      StudyOfflineCacheModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
