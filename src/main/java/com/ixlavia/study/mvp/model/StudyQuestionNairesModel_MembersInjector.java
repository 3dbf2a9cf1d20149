/*
 * Sets the Gson and Application fields of a StudyQuestionNairesModel that has already been
 * constructed. injectMembers takes one value from each provider and passes it to the matching
 * static setter; the factory calls those same setters directly after it builds a model.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyQuestionNairesModel_MembersInjector
    implements MembersInjector<StudyQuestionNairesModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyQuestionNairesModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyQuestionNairesModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyQuestionNairesModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyQuestionNairesModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, so it relies on mGson being reachable from this package; a null
   * argument is stored as is.
   */
  public static void injectMGson(StudyQuestionNairesModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyQuestionNairesModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
