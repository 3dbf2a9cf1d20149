/*
 * Fills the Gson and Application fields of an existing ActivityAssignNameModel. injectMembers
 * takes one value from each provider and passes it to the static setters, which the factory also
 * calls directly. The setters write package-private fields, so this class has to live in the
 * model's package.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityAssignNameModel_MembersInjector implements MembersInjector<ActivityAssignNameModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ActivityAssignNameModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ActivityAssignNameModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ActivityAssignNameModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ActivityAssignNameModel instance) {
    // Gson is set before Application; neither setter checks its value for null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ActivityAssignNameModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ActivityAssignNameModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
