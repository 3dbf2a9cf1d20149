/*
 * Sets the Gson and Application fields of an already built ChatFraModel. injectMembers reads each
 * provider once and delegates to the static setters, which the factory also calls directly. Those
 * setters write package-private fields, so this class must stay in the same package.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFraModel_MembersInjector implements MembersInjector<ChatFraModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChatFraModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChatFraModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChatFraModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChatFraModel instance) {
    // Gson is set first, then Application; any value, including null, is stored as given.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ChatFraModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChatFraModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
