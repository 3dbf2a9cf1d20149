/*
 * Sets the Gson and Application fields on an EnuoSplashModel that already exists. injectMembers
 * reads each provider once and delegates to the two static setters, which EnuoSplashModel_Factory
 * also calls directly after constructing a model.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnuoSplashModel_MembersInjector implements MembersInjector<EnuoSplashModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnuoSplashModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EnuoSplashModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EnuoSplashModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EnuoSplashModel instance) {
    // Gson is set first and Application second; neither value is checked for null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EnuoSplashModel instance, Gson mGson) {
    // Writes a package-private field directly, so this class must share the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      EnuoSplashModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
