/*
 * Fills ActiveDetailsModel's injectable fields after construction. This happens either through
 * injectMembers with the stored providers or through the static setters, which the factory calls
 * directly.
 */
package com.ixlavia.active.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveDetailsModel_MembersInjector
    implements MembersInjector<ActiveDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ActiveDetailsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ActiveDetailsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ActiveDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls each provider's get once per invocation, Gson first and then Application, and overwrites
   * any previous field values.
   */
  @Override
  public void injectMembers(ActiveDetailsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, which only works while the field stays non-private and this
   * injector stays in the model's package.
   */
  public static void injectMGson(ActiveDetailsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ActiveDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
