/*
 * Fills the Gson and Application fields of an IMTableListModel that already exists. injectMembers
 * gets a value from each provider per call and forwards it to a static setter.
 * IMTableListModel_Factory reuses the same setters after construction, so both routes write the
 * fields identically.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMTableListModel_MembersInjector implements MembersInjector<IMTableListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMTableListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IMTableListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IMTableListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(IMTableListModel instance) {
    // Calling injectMembers twice overwrites both fields with whatever the providers return the
    // second time.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(IMTableListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IMTableListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
