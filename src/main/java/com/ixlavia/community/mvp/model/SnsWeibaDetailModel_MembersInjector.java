/*
 * Writes Gson and Application into SnsWeibaDetailModel's package-visible fields. injectMembers
 * pulls one value from each provider and assigns both fields. The static per-field methods are the
 * same setters the factory uses after constructing the model, and direct field access needs the
 * same package.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsWeibaDetailModel_MembersInjector implements MembersInjector<SnsWeibaDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsWeibaDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SnsWeibaDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SnsWeibaDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SnsWeibaDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    // Each call re-reads the providers, so re-injecting an instance replaces both fields with
    // fresh provider values.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SnsWeibaDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SnsWeibaDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
