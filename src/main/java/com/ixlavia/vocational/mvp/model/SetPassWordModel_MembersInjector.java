/*
 * Populates the Gson and Application fields of an existing SetPassWordModel from two providers
 * stored at construction. injectMembers pulls one value from each provider per call and delegates
 * to the static setters. SetPassWordModel_Factory calls those setters directly after building the
 * object.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPassWordModel_MembersInjector implements MembersInjector<SetPassWordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetPassWordModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SetPassWordModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SetPassWordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SetPassWordModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment, so a second call simply replaces the earlier Gson, including one
   * already set to null by onDestroy.
   */
  public static void injectMGson(SetPassWordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SetPassWordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
