/*
 * Sets the Gson and Application fields of an existing ElectiveVideoModel. injectMembers() takes
 * one value from each provider and hands it to the two static setters. ElectiveVideoModel_Factory
 * calls the same setters directly after construction.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElectiveVideoModel_MembersInjector implements MembersInjector<ElectiveVideoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ElectiveVideoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ElectiveVideoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ElectiveVideoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ElectiveVideoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writing the fields directly means the model's mGson and mApplication must stay non-private and
   * in this package for this class to compile.
   */
  public static void injectMGson(ElectiveVideoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ElectiveVideoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
