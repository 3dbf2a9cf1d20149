/*
 * Fills the Gson and Application fields of a StudyPracticeResultModel from two providers.
 * StudyPracticeResultModel_Factory calls the static setters itself right after construction, while
 * injectMembers serves callers that already hold an instance.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyPracticeResultModel_MembersInjector implements MembersInjector<StudyPracticeResultModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyPracticeResultModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyPracticeResultModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyPracticeResultModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyPracticeResultModel instance) {
    // Each invocation fetches both values from the providers again, replacing any earlier
    // assignment on the same instance.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyPracticeResultModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyPracticeResultModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
