/*
 * Fills the mGson and mApplication fields of a StudyCourseItemModel that already exists.
 * injectMembers takes one value from each provider and writes it through the static helpers. The
 * factory calls those same helpers directly, so both paths set the fields the same way.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCourseItemModel_MembersInjector implements MembersInjector<StudyCourseItemModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCourseItemModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyCourseItemModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyCourseItemModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyCourseItemModel instance) {
    // Each provider is queried once per call, so every injected instance gets whatever its
    // provider hands out at that moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so the field must stay reachable from
   * this package.
   */
  public static void injectMGson(StudyCourseItemModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyCourseItemModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
