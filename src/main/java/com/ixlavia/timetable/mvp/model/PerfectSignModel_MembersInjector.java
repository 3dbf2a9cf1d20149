/*
 * Assigns the Gson and Application fields of an existing PerfectSignModel. injectMembers reads
 * each provider once and passes the values to the static setters. PerfectSignModel_Factory calls
 * the same setters directly after constructing a model.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerfectSignModel_MembersInjector implements MembersInjector<PerfectSignModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PerfectSignModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PerfectSignModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PerfectSignModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calling this again overwrites both fields with fresh provider values.
   */
  @Override
  public void injectMembers(PerfectSignModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-visible field directly, which works because both classes share this
   * package.
   */
  public static void injectMGson(PerfectSignModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PerfectSignModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
