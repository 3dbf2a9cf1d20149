/*
 * Puts the Gson and Application values into the package-visible fields of an existing
 * StudyExamResultModel. injectMembers gets each value from its provider and delegates to the
 * static setters, which the result model factory also calls directly after construction.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyExamResultModel_MembersInjector implements MembersInjector<StudyExamResultModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyExamResultModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyExamResultModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyExamResultModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Every call re-reads both providers and overwrites the previously stored references.
   */
  @Override
  public void injectMembers(StudyExamResultModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This assignment works only because the model's field is package-visible.
   */
  public static void injectMGson(StudyExamResultModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyExamResultModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
