/*
 * Writes Gson and Application into an existing StudyExamDoModel from its two Providers.
 * StudyExamDoModel_Factory calls the same static setters after construction, so both paths set the
 * fields the same way.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyExamDoModel_MembersInjector implements MembersInjector<StudyExamDoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyExamDoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyExamDoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyExamDoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyExamDoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyExamDoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The Application stored here becomes the context that submitRating hands to Toast.makeText.
   */
  public static void injectMApplication(
      StudyExamDoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
