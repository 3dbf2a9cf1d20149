/*
 * Fills the two injected fields of an existing IMGroupFileModel, taking a Gson and an Application
 * from Dagger providers. injectMembers calls the two static setters in order. A factory that has
 * already built the instance can also call those setters directly.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMGroupFileModel_MembersInjector implements MembersInjector<IMGroupFileModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMGroupFileModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IMGroupFileModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IMGroupFileModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(IMGroupFileModel instance) {
    // Each get() asks the provider again, so whether models share one Gson depends on how that
    // provider is scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(IMGroupFileModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IMGroupFileModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
