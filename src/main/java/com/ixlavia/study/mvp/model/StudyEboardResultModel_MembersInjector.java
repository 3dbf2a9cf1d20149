/*
 * Injects Gson and Application into an existing StudyEboardResultModel, each taken from its
 * Provider. StudyEboardResultModel_Factory calls the same static setters right after construction.
 * injectMembers is for instances built by other means.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyEboardResultModel_MembersInjector implements MembersInjector<StudyEboardResultModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyEboardResultModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyEboardResultModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyEboardResultModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyEboardResultModel instance) {
    // The providers are queried on every call. Injecting twice may therefore store different
    // objects if a provider is unscoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyEboardResultModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
          StudyEboardResultModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
