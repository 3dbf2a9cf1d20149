/*
 * Injects Gson and Application into the fields of an already constructed StudyReadModel.
 * injectMembers reads each provider once and calls the static setters, which
 * StudyReadModel_Factory also uses directly after building the model.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyReadModel_MembersInjector implements MembersInjector<StudyReadModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyReadModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyReadModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyReadModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyReadModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment; it needs mGson to be accessible from this package, and it stores
   * whatever value is passed, including null.
   */
  public static void injectMGson(StudyReadModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyReadModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
