/*
 * Fills the Gson and Application fields of an IMTaskModel that already exists. injectMembers takes
 * a value from each provider on every call and hands it to the static setters. IMTaskModel_Factory
 * also calls those setters directly with its own providers.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMTaskModel_MembersInjector implements MembersInjector<IMTaskModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMTaskModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IMTaskModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new IMTaskModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(IMTaskModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works because this class is in the same
   * package as the model.
   */
  public static void injectMGson(IMTaskModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IMTaskModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
