/*
 * Fills the two field-injected dependencies of a MeModel, a Gson and the Application, by taking
 * one value from each stored Dagger Provider and writing it straight into the model's
 * package-visible fields. Dagger calls injectMembers once the model exists, and the static setters
 * let a factory do the same step without an injector instance.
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
public final class MeModel_MembersInjector implements MembersInjector<MeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MeModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Gson is set before the Application, and each call asks both providers again, so an unscoped
  // provider gives a new value for each injection.
  @Override
  public void injectMembers(MeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
