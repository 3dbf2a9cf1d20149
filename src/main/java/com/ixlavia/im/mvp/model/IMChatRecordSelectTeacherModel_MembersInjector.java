/*
 * Injects Gson and Application into the fields of an IMChatRecordSelectTeacherModel from two
 * stored providers. injectMembers uses the same static setters that
 * IMChatRecordSelectTeacherModel_Factory calls after construction, so both paths assign the fields
 * the same way.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMChatRecordSelectTeacherModel_MembersInjector implements MembersInjector<IMChatRecordSelectTeacherModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMChatRecordSelectTeacherModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IMChatRecordSelectTeacherModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new IMChatRecordSelectTeacherModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call reads both providers again and overwrites the fields, Gson first and Application
   * second.
   */
  @Override
  public void injectMembers(IMChatRecordSelectTeacherModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-visible field directly with no null check, so passing null clears it.
   */
  public static void injectMGson(IMChatRecordSelectTeacherModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IMChatRecordSelectTeacherModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
