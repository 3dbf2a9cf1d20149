/*
 * Sets Gson and Application on an existing SplashAdModel from two providers captured in the
 * constructor. injectMembers obtains one value from each provider per call and passes it to the
 * static setter for that field. SplashAdModel_Factory calls those same setters just after the
 * constructor.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashAdModel_MembersInjector implements MembersInjector<SplashAdModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SplashAdModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SplashAdModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SplashAdModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SplashAdModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment that replaces any earlier value, such as the null set by onDestroy.
   */
  public static void injectMGson(SplashAdModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SplashAdModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
