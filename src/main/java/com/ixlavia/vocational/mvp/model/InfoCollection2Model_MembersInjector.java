/*
 * Fills the Gson and Application fields of an existing InfoCollection2Model from two providers.
 * injectMembers asks each provider once and passes the values to the static setters, which the
 * factory also calls right after construction.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoCollection2Model_MembersInjector
    implements MembersInjector<InfoCollection2Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InfoCollection2Model_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InfoCollection2Model> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new InfoCollection2Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InfoCollection2Model instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which compiles only because the field is package-private and this
   * class shares the model's package.
   */
  public static void injectMGson(InfoCollection2Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Same direct write as for Gson; making the model's field private would break this setter.
   */
  public static void injectMApplication(InfoCollection2Model instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
