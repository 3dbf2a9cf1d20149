/*
 * Injects the Gson and Application fields of a PassWordLoginModel from two Dagger Providers.
 * injectMembers pulls one value from each provider and routes it through a static setter that
 * assigns the package-visible field. The factory calls the same setters after construction, so
 * both paths fill the fields the same way.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PassWordLoginModel_MembersInjector implements MembersInjector<PassWordLoginModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PassWordLoginModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PassWordLoginModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PassWordLoginModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PassWordLoginModel instance) {
    // Both providers are read anew on each call, Gson first, so a second injection replaces the
    // earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PassWordLoginModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PassWordLoginModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
