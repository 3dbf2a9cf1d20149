/*
 * Sets the Gson and Application fields of a RegionModel from two Dagger Providers. injectMembers
 * takes one value from each provider and passes it to a static setter that writes the
 * package-visible field. The factory calls the same setters right after construction.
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
public final class RegionModel_MembersInjector implements MembersInjector<RegionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RegionModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RegionModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RegionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RegionModel instance) {
    // The providers are asked on every call, Gson first, so repeated injection overwrites both
    // fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RegionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RegionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
