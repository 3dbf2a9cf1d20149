/*
 * Writes mGson and mApplication into a LiveTutoringModel that has already been built. Each field
 * has its own provider. injectMembers reads the Gson provider and then the Application provider on
 * every call, and each value goes through a static setter that assigns the field.
 * LiveTutoringModel_Factory uses the same setters right after construction.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LiveTutoringModel_MembersInjector implements MembersInjector<LiveTutoringModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LiveTutoringModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LiveTutoringModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LiveTutoringModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * A repeated call pulls new values from both providers and overwrites the fields.
   */
  @Override
  public void injectMembers(LiveTutoringModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LiveTutoringModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LiveTutoringModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
