/*
 * Fills mGson and mApplication on an existing LiveNumberModel. Each field has its own provider.
 * injectMembers asks the Gson provider and then the Application provider for a value on every call
 * and hands each value to a static setter that assigns the field. LiveNumberModel_Factory reuses
 * those static setters right after construction.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LiveNumberModel_MembersInjector implements MembersInjector<LiveNumberModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LiveNumberModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LiveNumberModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LiveNumberModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Repeated calls re-read both providers and replace the current values.
   */
  @Override
  public void injectMembers(LiveNumberModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LiveNumberModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LiveNumberModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
