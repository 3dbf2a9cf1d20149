/*
 * Fills the Gson and Application fields of an existing ElectivtVideoModel. injectMembers() takes
 * one value from each provider and passes it to the static setters. ElectivtVideoModel_Factory
 * also uses those setters straight after construction.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElectivtVideoModel_MembersInjector implements MembersInjector<ElectivtVideoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ElectivtVideoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ElectivtVideoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ElectivtVideoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ElectivtVideoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The setters assign the model's fields directly, so mGson and mApplication must stay
   * non-private and in this package.
   */
  public static void injectMGson(ElectivtVideoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ElectivtVideoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
