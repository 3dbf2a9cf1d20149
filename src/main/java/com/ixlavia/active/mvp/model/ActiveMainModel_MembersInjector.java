/*
 * Fills ActiveMainModel's injectable fields after construction. This happens either through
 * injectMembers with the stored providers or through the static setters, which the factory calls
 * directly.
 */
package com.ixlavia.active.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveMainModel_MembersInjector implements MembersInjector<ActiveMainModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ActiveMainModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ActiveMainModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ActiveMainModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls each provider's get once per invocation, Gson first and then Application, and overwrites
   * any previous field values.
   */
  @Override
  public void injectMembers(ActiveMainModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, which only works while the field stays non-private and this
   * injector stays in the model's package.
   */
  public static void injectMGson(ActiveMainModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ActiveMainModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
