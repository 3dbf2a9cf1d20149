/*
 * Sets the two @Inject fields of StudyAddQuestionModel after construction. injectMembers sets both
 * on a given instance, and the static methods the factory calls set one field at a time.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyAddQuestionModel_MembersInjector implements MembersInjector<StudyAddQuestionModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public StudyAddQuestionModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyAddQuestionModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyAddQuestionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyAddQuestionModel instance) {
    // Each call asks the providers for values and overwrites whatever the fields held, including
    // after onDestroy cleared them.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyAddQuestionModel instance, Gson mGson) {
    // Writes the package-private field directly, so this class must sit in the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyAddQuestionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
