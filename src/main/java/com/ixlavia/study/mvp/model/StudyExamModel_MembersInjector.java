/*
 * Sets the mGson and mApplication fields on an existing StudyExamModel. injectMembers pulls a
 * value from each provider and hands it to the static setter, and those setters are also called
 * directly by StudyExamModel_Factory.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyExamModel_MembersInjector implements MembersInjector<StudyExamModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyExamModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyExamModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyExamModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call asks both providers again and replaces the current field values.
   */
  @Override
  public void injectMembers(StudyExamModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The field is package-visible, and this direct assignment depends on that.
   */
  public static void injectMGson(StudyExamModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyExamModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
