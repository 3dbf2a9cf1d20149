/*
 * Fills the two injected fields of a CoupleUserInfoModel that already exists. injectMembers takes
 * a Gson and an Application from its providers and passes them to the static setters.
 * CoupleUserInfoModel_Factory also calls those setters directly after it constructs a model.
 */
package com.ixlavia.couple.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoupleUserInfoModel_MembersInjector implements MembersInjector<CoupleUserInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CoupleUserInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CoupleUserInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CoupleUserInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CoupleUserInfoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly. This works because mGson has package access and this class sits in
   * the same package, so making the field private or moving either class would stop this from
   * compiling.
   */
  public static void injectMGson(CoupleUserInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CoupleUserInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
