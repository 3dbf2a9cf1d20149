/*
 * Sets the Gson and Application fields of an OperateCollegeModel from two Dagger Providers.
 * injectMembers reads each provider in turn and hands the value to a static setter that assigns
 * the package-visible field. The factory reuses the same static setters right after construction.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OperateCollegeModel_MembersInjector implements MembersInjector<OperateCollegeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OperateCollegeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OperateCollegeModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OperateCollegeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OperateCollegeModel instance) {
    // Both providers are queried on every injection, Gson before Application, so a repeated
    // injection overwrites any earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(OperateCollegeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OperateCollegeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
