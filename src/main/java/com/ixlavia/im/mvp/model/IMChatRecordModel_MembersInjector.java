/*
 * Copies a Gson and an Application from Dagger providers into an IMChatRecordModel's fields. The
 * same static setters let IMChatRecordModel_Factory finish a freshly constructed model.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMChatRecordModel_MembersInjector implements MembersInjector<IMChatRecordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMChatRecordModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IMChatRecordModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IMChatRecordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Both providers are asked again on each call, and the fields are written in the order Gson,
   * then Application.
   */
  @Override
  public void injectMembers(IMChatRecordModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This is direct assignment with no checks, so the field takes whatever is passed, null
   * included.
   */
  public static void injectMGson(IMChatRecordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IMChatRecordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
