/*
 * Injects the Gson and Application fields of an existing MySchoolModel from two Dagger Providers.
 * injectMembers reads each provider and passes the value to a static setter, which assigns the
 * package-visible field directly. The factory also calls those setters, so construction and field
 * filling share one code path.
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
public final class MySchoolModel_MembersInjector implements MembersInjector<MySchoolModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MySchoolModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MySchoolModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MySchoolModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MySchoolModel instance) {
    // The providers are read on every call, Gson first, so injecting the same model twice replaces
    // both fields with whatever the providers give then.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MySchoolModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MySchoolModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
