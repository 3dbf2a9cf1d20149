/*
 * Sets the Gson and Application fields on an ImHmTeacherModel that already exists. injectMembers
 * pulls one value from each provider per call and passes it to the static setters.
 * ImHmTeacherModel_Factory also uses those setters directly after construction.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImHmTeacherModel_MembersInjector implements MembersInjector<ImHmTeacherModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ImHmTeacherModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ImHmTeacherModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ImHmTeacherModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ImHmTeacherModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment needs package access, so this class has to share the model's package.
   */
  public static void injectMGson(ImHmTeacherModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ImHmTeacherModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
