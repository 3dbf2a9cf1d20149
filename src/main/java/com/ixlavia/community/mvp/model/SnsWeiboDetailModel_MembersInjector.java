/*
 * Injects Gson and Application into SnsWeiboDetailModel's package-visible fields. injectMembers
 * takes one value from each provider and hands it to the matching static setter. The factory calls
 * those same setters right after constructing the model, and direct field access requires this
 * class to share the model's package.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsWeiboDetailModel_MembersInjector implements MembersInjector<SnsWeiboDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsWeiboDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SnsWeiboDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SnsWeiboDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SnsWeiboDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    // Both fields are reassigned on every call, so injecting again after onDestroy restores the
    // references that onDestroy nulled.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SnsWeiboDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SnsWeiboDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
