/*
 * Fills the Gson and Application fields of an existing LiveStudyMainModel. One provider backs each
 * field. injectMembers asks the Gson provider and then the Application provider for a value each
 * time it runs and passes each value to a static setter. LiveStudyMainModel_Factory calls those
 * setters directly after construction.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LiveStudyMainModel_MembersInjector implements MembersInjector<LiveStudyMainModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LiveStudyMainModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LiveStudyMainModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LiveStudyMainModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Running this twice reads the providers twice and overwrites the first values.
   */
  @Override
  public void injectMembers(LiveStudyMainModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LiveStudyMainModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LiveStudyMainModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
