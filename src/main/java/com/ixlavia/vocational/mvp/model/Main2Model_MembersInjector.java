/*
 * Assigns the Gson and Application fields of an existing Main2Model. injectMembers takes one value
 * from each provider and passes it to the static setters. Main2Model_Factory also uses those
 * setters right after constructing a model.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Main2Model_MembersInjector implements MembersInjector<Main2Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Main2Model_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Main2Model> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Main2Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Providers are queried on every call, and earlier field values are replaced.
   */
  @Override
  public void injectMembers(Main2Model instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, which relies on it being reachable from this package.
   */
  public static void injectMGson(Main2Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(Main2Model instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
