/*
 * Sets the Gson and Application fields of an already-built IMGroupMembersModel from Dagger
 * providers. injectMembers fetches each value and hands it to a static setter.
 * IMGroupMembersModel_Factory calls those same setters right after the constructor, so both paths
 * write the fields the same way.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMGroupMembersModel_MembersInjector implements MembersInjector<IMGroupMembersModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMGroupMembersModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IMGroupMembersModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IMGroupMembersModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(IMGroupMembersModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class sits in the model's own
   * package.
   */
  public static void injectMGson(IMGroupMembersModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IMGroupMembersModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
