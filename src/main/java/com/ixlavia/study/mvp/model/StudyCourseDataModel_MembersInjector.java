/*
 * Populates the Gson and Application fields of an already constructed StudyCourseDataModel, either
 * by reading its providers in injectMembers or through the static setters the factory uses.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCourseDataModel_MembersInjector
    implements MembersInjector<StudyCourseDataModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCourseDataModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyCourseDataModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyCourseDataModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyCourseDataModel instance) {
    // Both providers are read on every call, so injecting a second time can assign different
    // objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyCourseDataModel instance, Gson mGson) {
    // The direct write relies on package-private access, so this class has to stay in the model's
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyCourseDataModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
