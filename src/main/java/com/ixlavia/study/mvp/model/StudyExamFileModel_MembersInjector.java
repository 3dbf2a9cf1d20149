/*
 * Fills the package-visible mGson and mApplication fields of a StudyExamFileModel that has already
 * been constructed. injectMembers takes one value from each stored provider and passes it to the
 * matching static setter, and the factory calls those setters directly without creating an
 * injector.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyExamFileModel_MembersInjector implements MembersInjector<StudyExamFileModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyExamFileModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyExamFileModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyExamFileModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call takes fresh values from both providers and overwrites whatever the fields already
   * held, so running it twice replaces the earlier references.
   */
  @Override
  public void injectMembers(StudyExamFileModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which works only because this class and the model share a package.
   */
  public static void injectMGson(StudyExamFileModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyExamFileModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
