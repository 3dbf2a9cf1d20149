/*
 * Sets the Gson and Application fields on a CoupleWorkNoticeModel after it has been built.
 * injectMembers resolves both providers and passes the values to the static setters.
 * CoupleWorkNoticeModel_Factory calls those same setters right after construction.
 */
package com.ixlavia.couple.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoupleWorkNoticeModel_MembersInjector implements MembersInjector<CoupleWorkNoticeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CoupleWorkNoticeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CoupleWorkNoticeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CoupleWorkNoticeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CoupleWorkNoticeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly. This relies on mGson having package access and on this class
   * sharing its package with the model; a private field would not be reachable from here.
   */
  public static void injectMGson(CoupleWorkNoticeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CoupleWorkNoticeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
