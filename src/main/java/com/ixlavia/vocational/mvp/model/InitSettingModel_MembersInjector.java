/*
 * Sets the Gson and Application fields of an existing InitSettingModel from two providers.
 * injectMembers reads each provider once and hands the values to the static setters, which the
 * factory calls as well.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitSettingModel_MembersInjector
    implements MembersInjector<InitSettingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InitSettingModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InitSettingModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new InitSettingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InitSettingModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write, possible only because the field is package-private in this package.
   */
  public static void injectMGson(InitSettingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Same direct write for the Application field.
   */
  public static void injectMApplication(InitSettingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
