/*
 * Sets the Gson and Application fields on a FindTeacherModel that already exists. injectMembers
 * takes one value from each provider and passes it to the static setters. The factory also calls
 * those setters directly after construction, without going through an injector instance.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindTeacherModel_MembersInjector implements MembersInjector<FindTeacherModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FindTeacherModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FindTeacherModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new FindTeacherModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calling this again overwrites both fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(FindTeacherModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which works because mGson is package-visible and this class shares
   * its package.
   */
  public static void injectMGson(FindTeacherModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FindTeacherModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
