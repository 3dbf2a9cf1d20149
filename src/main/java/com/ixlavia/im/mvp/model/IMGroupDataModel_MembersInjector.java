/*
 * Assigns an IMGroupDataModel's Gson and Application fields from Dagger providers.
 * IMGroupDataModel_Factory reuses these static setters right after building a model, so both paths
 * write the fields the same way.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMGroupDataModel_MembersInjector implements MembersInjector<IMGroupDataModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMGroupDataModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IMGroupDataModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IMGroupDataModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Both providers are queried on each call and the fields are overwritten, Gson before
   * Application.
   */
  @Override
  public void injectMembers(IMGroupDataModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This is a plain assignment, so passing null clears the field.
   */
  public static void injectMGson(IMGroupDataModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IMGroupDataModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
