/*
 * Assigns mGson and mApplication on a LiveStateListModel that already exists. One provider backs
 * each field. injectMembers reads the Gson provider and then the Application provider on every
 * call and passes each result to a static setter. LiveStateListModel_Factory also calls those
 * setters right after constructing the model.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LiveStateListModel_MembersInjector implements MembersInjector<LiveStateListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LiveStateListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LiveStateListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LiveStateListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calling this again fetches fresh values from the providers and overwrites the fields.
   */
  @Override
  public void injectMembers(LiveStateListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LiveStateListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LiveStateListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
