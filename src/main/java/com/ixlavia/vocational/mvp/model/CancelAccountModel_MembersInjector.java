/*
 * Sets the injected fields of a CancelAccountModel that already exists, taking the Gson and
 * Application from the providers given at construction. injectMembers calls the two static helpers
 * in turn. CancelAccountModel_Factory uses the same helpers right after the constructor, so the
 * field writes live in one place.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 注销账号
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancelAccountModel_MembersInjector implements MembersInjector<CancelAccountModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CancelAccountModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CancelAccountModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CancelAccountModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CancelAccountModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Writes straight into the field and replaces any value it held; a null instance fails with a
  // NullPointerException.
  public static void injectMGson(CancelAccountModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CancelAccountModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
