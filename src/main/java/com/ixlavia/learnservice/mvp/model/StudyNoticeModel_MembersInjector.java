/*
 * Writes the Gson and Application fields on a StudyNoticeModel that already exists. injectMembers
 * reads each stored provider once and calls the two static setters. StudyNoticeModel_Factory also
 * calls these setters right after it constructs a model.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyNoticeModel_MembersInjector implements MembersInjector<StudyNoticeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyNoticeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyNoticeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyNoticeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyNoticeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyNoticeModel instance, Gson mGson) {
    // This direct write to the package-private field works only because the class shares the
    // model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyNoticeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
