/*
 * Assigns the two injected fields of an existing PerfectFailureModel. injectMembers pulls one
 * value from each provider and passes it to the static setters. PerfectFailureModel_Factory calls
 * those same setters right after it constructs a model, without going through an injector
 * instance.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerfectFailureModel_MembersInjector implements MembersInjector<PerfectFailureModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PerfectFailureModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PerfectFailureModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PerfectFailureModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call pulls new provider values and replaces whatever both fields held before.
   */
  @Override
  public void injectMembers(PerfectFailureModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-visible field directly; this only compiles because the class sits in the
   * same package as the model.
   */
  public static void injectMGson(PerfectFailureModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PerfectFailureModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
