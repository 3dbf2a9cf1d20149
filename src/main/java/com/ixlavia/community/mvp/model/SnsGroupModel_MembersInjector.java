/*
 * Assigns the two injectable fields of SnsGroupModel. It can set both at once from stored
 * providers, or set one at a time through static helpers that the factory also calls.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsGroupModel_MembersInjector implements MembersInjector<SnsGroupModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsGroupModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SnsGroupModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SnsGroupModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Sets Gson before Application, taking one value from each provider per call.
   */
  @Override
  public void injectMembers(SnsGroupModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class shares the model's package.
   */
  public static void injectMGson(SnsGroupModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SnsGroupModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
