/*
 * Assigns the mGson and mApplication fields of a StudyExamQuestionModel that already exists.
 * injectMembers resolves both providers and passes the values to the static setters, which
 * StudyExamQuestionModel_Factory also uses directly right after construction.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyExamQuestionModel_MembersInjector implements MembersInjector<StudyExamQuestionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyExamQuestionModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyExamQuestionModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyExamQuestionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Fresh provider values replace any references the fields already hold, so repeated calls are
   * not skipped.
   */
  @Override
  public void injectMembers(StudyExamQuestionModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment relies on the field being visible within the package.
   */
  public static void injectMGson(StudyExamQuestionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyExamQuestionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
