/*
 * Fills the Gson and Application fields of an EnuoLoginModel that already exists. injectMembers
 * reads both providers and passes the values to the two static setters, which
 * EnuoLoginModel_Factory also calls directly right after it constructs a model.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnuoLoginModel_MembersInjector implements MembersInjector<EnuoLoginModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnuoLoginModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EnuoLoginModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EnuoLoginModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EnuoLoginModel instance) {
    // Gson is set before Application; neither setter checks its argument, so a null from a
    // provider is stored as is.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EnuoLoginModel instance, Gson mGson) {
    // Writes the package-private field directly, which only works because this class sits in the
    // model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      EnuoLoginModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
