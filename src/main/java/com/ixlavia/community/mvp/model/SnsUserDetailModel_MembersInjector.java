/*
 * Puts the Gson and Application dependencies into an existing SnsUserDetailModel. injectMembers
 * reads both providers and passes the values to the static setters. The factory uses the same
 * setters directly after constructing a model.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsUserDetailModel_MembersInjector implements MembersInjector<SnsUserDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsUserDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SnsUserDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SnsUserDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SnsUserDetailModel instance) {
    // Every call takes new provider values, so repeated injection can replace earlier ones.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SnsUserDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * There is no null check, so whatever is passed in, null included, is stored.
   */
  public static void injectMApplication(SnsUserDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
