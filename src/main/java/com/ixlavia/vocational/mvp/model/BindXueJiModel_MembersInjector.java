/*
 * Injects the Gson and Application fields into an existing BindXueJiModel. injectMembers takes one
 * value from each stored provider and passes it to the matching static helper, Gson before
 * Application. BindXueJiModel_Factory calls the same helpers right after the constructor, so both
 * routes write the fields in one place.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BindXueJiModel_MembersInjector implements MembersInjector<BindXueJiModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindXueJiModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BindXueJiModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BindXueJiModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BindXueJiModel instance) {
    // If the Gson provider throws, the call stops here and mApplication keeps its old value.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BindXueJiModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BindXueJiModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
