/*
 * Assigns the Gson and Application fields of an existing StudyPracticeExplainModel, pulling each
 * value from its provider at the moment of injection. StudyPracticeExplainModel_Factory also calls
 * the static injectMGson and injectMApplication setters directly after it builds the model.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyPracticeExplainModel_MembersInjector implements MembersInjector<StudyPracticeExplainModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyPracticeExplainModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyPracticeExplainModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyPracticeExplainModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyPracticeExplainModel instance) {
    // Each call asks both providers again, and injecting the same instance twice overwrites
    // whatever the fields held before.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyPracticeExplainModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyPracticeExplainModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
