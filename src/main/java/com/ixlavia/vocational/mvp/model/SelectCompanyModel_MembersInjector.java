/*
 * Sets the Gson and Application fields of an existing SelectCompanyModel from two providers held
 * since construction. injectMembers takes one value from each provider per call and hands it to
 * the matching static setter. SelectCompanyModel_Factory calls those same setters straight after
 * the constructor, so field injection follows the same path either way.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCompanyModel_MembersInjector implements MembersInjector<SelectCompanyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectCompanyModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SelectCompanyModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectCompanyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SelectCompanyModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly and replaces any earlier value, including a null left by onDestroy.
   */
  public static void injectMGson(SelectCompanyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SelectCompanyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
