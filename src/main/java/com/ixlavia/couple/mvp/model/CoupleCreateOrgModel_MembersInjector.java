/*
 * Sets the two @Inject fields of CoupleCreateOrgModel on an existing instance, taking values from
 * the Gson and Application providers. The model's factory also calls the static setters directly,
 * so both paths assign the fields the same way.
 */
package com.ixlavia.couple.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoupleCreateOrgModel_MembersInjector
    implements MembersInjector<CoupleCreateOrgModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CoupleCreateOrgModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CoupleCreateOrgModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CoupleCreateOrgModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CoupleCreateOrgModel instance) {
    // Each call asks the providers again, so whether the values are shared depends on how those
    // providers are bound.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CoupleCreateOrgModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CoupleCreateOrgModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
