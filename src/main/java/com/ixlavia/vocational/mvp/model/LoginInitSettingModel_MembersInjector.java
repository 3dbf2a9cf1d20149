/*
 * Fills the Gson and Application fields of a LoginInitSettingModel that has already been
 * constructed. injectMembers takes one value from each provider and passes it to the matching
 * static setter. Each setter assigns the field directly, so the setters can also be called on
 * their own with values obtained elsewhere.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginInitSettingModel_MembersInjector implements MembersInjector<LoginInitSettingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LoginInitSettingModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LoginInitSettingModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LoginInitSettingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Both providers are queried on every call, so whether two injected instances share the same
   * Gson or Application depends only on the providers.
   */
  @Override
  public void injectMembers(LoginInitSettingModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LoginInitSettingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LoginInitSettingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
