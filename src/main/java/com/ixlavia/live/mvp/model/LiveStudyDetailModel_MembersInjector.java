/*
 * Puts a Gson and an Application into an existing LiveStudyDetailModel. Each field is backed by
 * its own provider. injectMembers reads the Gson provider and then the Application provider on
 * every call and hands each value to a static setter that writes the field.
 * LiveStudyDetailModel_Factory calls the same setters right after construction.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LiveStudyDetailModel_MembersInjector implements MembersInjector<LiveStudyDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LiveStudyDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LiveStudyDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LiveStudyDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call reads both providers again, replacing whatever was set before.
   */
  @Override
  public void injectMembers(LiveStudyDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LiveStudyDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LiveStudyDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
