/*
 * Puts a Gson and an Application into the fields of an existing IMPersonalInfoModel. injectMembers
 * fetches from both providers and calls the static setters, and the factory calls those setters
 * directly after construction. Renaming either field therefore has to be matched in both this
 * class and the model.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMPersonalInfoModel_MembersInjector implements MembersInjector<IMPersonalInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMPersonalInfoModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IMPersonalInfoModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IMPersonalInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(IMPersonalInfoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Needs package access to mGson, so it stays in the same package as the model.
   */
  public static void injectMGson(IMPersonalInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IMPersonalInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
