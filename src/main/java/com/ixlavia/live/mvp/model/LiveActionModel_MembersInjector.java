/*
 * Fills LiveActionModel's package-visible Gson and Application fields. It does so either from its
 * held providers through injectMembers, or directly through the static setters that
 * LiveActionModel_Factory calls.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveActionModel_MembersInjector implements MembersInjector<LiveActionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LiveActionModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LiveActionModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LiveActionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LiveActionModel instance) {
    // Gson is set before Application. Neither setter checks for null, so a provider that returns
    // null leaves that field null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LiveActionModel instance, Gson mGson) {
    // Writes the field directly, which works because the injector is in the model's package and
    // the field is not private.
    instance.mGson = mGson;
  }

  public static void injectMApplication(LiveActionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
