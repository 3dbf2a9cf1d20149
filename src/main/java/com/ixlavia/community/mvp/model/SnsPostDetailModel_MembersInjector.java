/*
 * Assigns the Gson and Application fields of an existing SnsPostDetailModel, either from its
 * stored providers in injectMembers or through the static setters used by
 * SnsPostDetailModel_Factory.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsPostDetailModel_MembersInjector implements MembersInjector<SnsPostDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsPostDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SnsPostDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SnsPostDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Replaces both fields with values freshly taken from the providers on every call.
   */
  @Override
  public void injectMembers(SnsPostDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment, possible because the field is package-private and this class lives in
   * the same package.
   */
  public static void injectMGson(SnsPostDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SnsPostDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
