/*
 * Assigns the two injectable fields of SnsFocusModel. It can set both at once from stored
 * providers, or set one at a time through static helpers that the factory also calls.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsFocusModel_MembersInjector implements MembersInjector<SnsFocusModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsFocusModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SnsFocusModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SnsFocusModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Sets Gson before Application, taking one value from each provider per call.
   */
  @Override
  public void injectMembers(SnsFocusModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class shares the model's package.
   */
  public static void injectMGson(SnsFocusModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SnsFocusModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
