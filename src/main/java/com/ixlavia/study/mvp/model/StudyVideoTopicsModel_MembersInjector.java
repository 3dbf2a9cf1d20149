/*
 * Injects Gson and Application into an existing StudyVideoTopicsModel. injectMembers reads both
 * from the stored providers. The static setters serve StudyVideoTopicsModel_Factory, which
 * supplies values it has already fetched.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyVideoTopicsModel_MembersInjector
    implements MembersInjector<StudyVideoTopicsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyVideoTopicsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyVideoTopicsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyVideoTopicsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyVideoTopicsModel instance) {
    // Providers are queried on every call, Gson before Application, so each injection may receive
    // whatever instances they return at that time.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyVideoTopicsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assigns the field directly, so a null argument is stored without complaint.
   */
  public static void injectMApplication(StudyVideoTopicsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
