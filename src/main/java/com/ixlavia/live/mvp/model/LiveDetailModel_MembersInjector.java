/*
 * Writes a Gson and an Application into an already built LiveDetailModel. Each field has its own
 * provider. injectMembers reads both providers on every call, Gson first and then Application, and
 * passes each value to a static setter that assigns the field directly. A factory can call the
 * same static setters right after constructing the model.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LiveDetailModel_MembersInjector implements MembersInjector<LiveDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LiveDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LiveDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LiveDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * A second call reads the providers again and overwrites both fields.
   */
  @Override
  public void injectMembers(LiveDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LiveDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LiveDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
