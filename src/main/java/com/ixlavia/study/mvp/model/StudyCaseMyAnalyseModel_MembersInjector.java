/*
 * Fills the Gson and Application fields of an existing StudyCaseMyAnalyseModel, either through
 * injectMembers with the held providers or through the static setters that the factory calls after
 * construction.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCaseMyAnalyseModel_MembersInjector
    implements MembersInjector<StudyCaseMyAnalyseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCaseMyAnalyseModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyCaseMyAnalyseModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyCaseMyAnalyseModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyCaseMyAnalyseModel instance) {
    // Both providers are queried on every call, so repeated injection can replace the fields with
    // different objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyCaseMyAnalyseModel instance, Gson mGson) {
    // The direct write to a package-private field is possible only because this class shares the
    // model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyCaseMyAnalyseModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
