/*
 * Fills the Gson and Application fields of an existing StudyVideoModel. Injection runs either
 * through injectMembers, which pulls both values from the stored providers, or through the static
 * setters, which StudyVideoModel_Factory calls directly after constructing the model.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyVideoModel_MembersInjector implements MembersInjector<StudyVideoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyVideoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyVideoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyVideoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyVideoModel instance) {
    // Gson is set before Application; both are read fresh from their providers on every call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-visible field directly, so a null argument is stored as is.
   */
  public static void injectMGson(StudyVideoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyVideoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
