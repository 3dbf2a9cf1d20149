/*
 * Handles field injection for LearnTextBookFirmOrderModel. injectMembers gets one Gson and one
 * Application from its providers and applies them through the static setters. The factory reaches
 * those setters directly, without going through injectMembers.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnTextBookFirmOrderModel_MembersInjector implements MembersInjector<LearnTextBookFirmOrderModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnTextBookFirmOrderModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnTextBookFirmOrderModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearnTextBookFirmOrderModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearnTextBookFirmOrderModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment to the package-visible field; a second call simply replaces the first value.
   */
  public static void injectMGson(LearnTextBookFirmOrderModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnTextBookFirmOrderModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
