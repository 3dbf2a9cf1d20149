/*
 * Assigns the two injected fields of a PerfectSuccessModel that already exists. injectMembers
 * pulls one value from each provider and passes it to the static setters.
 * PerfectSuccessModel_Factory uses the same setters right after it constructs a model, without an
 * injector instance.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerfectSuccessModel_MembersInjector implements MembersInjector<PerfectSuccessModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PerfectSuccessModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PerfectSuccessModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PerfectSuccessModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Every call pulls new provider values and replaces whatever both fields held before.
   */
  @Override
  public void injectMembers(PerfectSuccessModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-visible field directly; this only works from within the model's package.
   */
  public static void injectMGson(PerfectSuccessModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PerfectSuccessModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
