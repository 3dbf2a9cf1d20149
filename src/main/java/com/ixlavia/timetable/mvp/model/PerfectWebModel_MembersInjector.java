/*
 * Sets the Gson and Application fields on a PerfectWebModel that already exists. injectMembers
 * takes one value from each provider and passes it to the static setters. The factory calls those
 * setters itself right after construction.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerfectWebModel_MembersInjector implements MembersInjector<PerfectWebModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PerfectWebModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PerfectWebModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PerfectWebModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * A repeat call replaces both fields with the providers' current values.
   */
  @Override
  public void injectMembers(PerfectWebModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct write to the package-visible field, possible because this class shares the model's
   * package.
   */
  public static void injectMGson(PerfectWebModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PerfectWebModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
