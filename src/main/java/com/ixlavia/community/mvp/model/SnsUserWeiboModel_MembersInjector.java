/*
 * Sets SnsUserWeiboModel's Gson and Application fields from two providers. injectMembers fills
 * both fields on an existing instance. The static inject methods each write one field and are also
 * called by the model's factory. They assign the package-visible fields directly, which needs this
 * class to be in the model's package.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsUserWeiboModel_MembersInjector implements MembersInjector<SnsUserWeiboModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsUserWeiboModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SnsUserWeiboModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SnsUserWeiboModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SnsUserWeiboModel instance) {
    // Overwrites whatever the fields held, including the nulls left by onDestroy.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SnsUserWeiboModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SnsUserWeiboModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
