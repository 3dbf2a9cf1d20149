/*
 * Completes injection of a StudyVideoResultModel's Gson and Application fields. injectMembers
 * draws both from the stored providers. The static setters let StudyVideoResultModel_Factory
 * assign values it has already obtained.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyVideoResultModel_MembersInjector
    implements MembersInjector<StudyVideoResultModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyVideoResultModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyVideoResultModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyVideoResultModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyVideoResultModel instance) {
    // Both providers are queried on each call, Gson first and then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment with no null check, so whatever the provider returns is stored.
   */
  public static void injectMGson(StudyVideoResultModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyVideoResultModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
