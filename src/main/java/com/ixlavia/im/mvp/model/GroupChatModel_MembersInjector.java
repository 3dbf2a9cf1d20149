/*
 * Fills the two injected fields of a GroupChatModel, mGson and mApplication, from Dagger
 * providers. injectMembers asks each provider once per call and hands the values to the static
 * setters. The model's factory can also call those setters directly.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupChatModel_MembersInjector implements MembersInjector<GroupChatModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GroupChatModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GroupChatModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GroupChatModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is assigned before Application. Each call runs get() on both providers again and
   * overwrites both fields, so repeated injection replaces earlier values.
   */
  @Override
  public void injectMembers(GroupChatModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This writes the field directly, so GroupChatModel must keep mGson visible to this package. A
   * null argument leaves the field null.
   */
  public static void injectMGson(GroupChatModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GroupChatModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
