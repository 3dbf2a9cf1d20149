/*
 * Fills the Gson and Application fields of an existing ElectiveModel. injectMembers() takes one
 * value from each provider and passes it to the static setters, which ElectiveModel_Factory also
 * calls right after construction.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElectiveModel_MembersInjector implements MembersInjector<ElectiveModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ElectiveModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ElectiveModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ElectiveModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ElectiveModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The setters assign the model's fields directly, which works only while those fields stay
   * non-private and in this package.
   */
  public static void injectMGson(ElectiveModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ElectiveModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
