/*
 * Assigns Gson and Application to an ImMyTeacherModel that already exists. injectMembers takes one
 * value from each provider per call and hands it to the static setters. ImMyTeacherModel_Factory
 * calls the same setters directly after construction.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImMyTeacherModel_MembersInjector implements MembersInjector<ImMyTeacherModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ImMyTeacherModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ImMyTeacherModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ImMyTeacherModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ImMyTeacherModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This setter writes a package-private field, so it depends on sharing the model's package.
   */
  public static void injectMGson(ImMyTeacherModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ImMyTeacherModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
