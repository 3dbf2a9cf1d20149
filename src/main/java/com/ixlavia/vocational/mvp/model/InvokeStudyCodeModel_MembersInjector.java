/*
 * Fills the Gson and Application fields of an existing InvokeStudyCodeModel from two providers.
 * injectMembers asks each provider once and passes the values to the static setters, which the
 * factory also calls right after construction.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvokeStudyCodeModel_MembersInjector
    implements MembersInjector<InvokeStudyCodeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InvokeStudyCodeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InvokeStudyCodeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new InvokeStudyCodeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InvokeStudyCodeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which compiles only because the field is package-private and shares
   * this package.
   */
  public static void injectMGson(InvokeStudyCodeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Same direct assignment for the Application field; a private field would break it.
   */
  public static void injectMApplication(InvokeStudyCodeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
