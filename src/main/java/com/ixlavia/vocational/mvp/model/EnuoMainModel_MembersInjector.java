/*
 * Sets the Gson and Application fields on an EnuoMainModel that has already been built.
 * injectMembers pulls one value from each provider and hands it to the matching static setter;
 * EnuoMainModel_Factory calls those setters directly after construction.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnuoMainModel_MembersInjector implements MembersInjector<EnuoMainModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnuoMainModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EnuoMainModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EnuoMainModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EnuoMainModel instance) {
    // The order is Gson then Application, and no null check is made on either provider's value.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EnuoMainModel instance, Gson mGson) {
    // Direct assignment to a package-private field, so this class has to stay in the model's
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      EnuoMainModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
