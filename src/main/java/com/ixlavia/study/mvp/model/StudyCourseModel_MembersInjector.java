/*
 * Writes mGson and mApplication into an existing StudyCourseModel. injectMembers pulls one value
 * from each stored provider and hands it to the static helpers, which StudyCourseModel_Factory
 * also calls right after construction.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCourseModel_MembersInjector implements MembersInjector<StudyCourseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCourseModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyCourseModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyCourseModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyCourseModel instance) {
    // Order of the two assignments does not matter; they touch independent fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment, so the field must stay visible to this package.
   */
  public static void injectMGson(StudyCourseModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyCourseModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
