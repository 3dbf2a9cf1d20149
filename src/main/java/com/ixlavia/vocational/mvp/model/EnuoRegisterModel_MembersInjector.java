/*
 * Sets the Gson and Application fields on an existing EnuoRegisterModel. injectMembers takes one
 * value from each provider and passes it to the corresponding static setter, and
 * EnuoRegisterModel_MembersInjector's setters are also called directly by
 * EnuoRegisterModel_Factory after it builds a model.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnuoRegisterModel_MembersInjector implements MembersInjector<EnuoRegisterModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnuoRegisterModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EnuoRegisterModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EnuoRegisterModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EnuoRegisterModel instance) {
    // Gson is injected before Application, and a null from either provider is stored without a
    // check.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EnuoRegisterModel instance, Gson mGson) {
    // Assigns the package-private field directly, which ties this class to the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      EnuoRegisterModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
