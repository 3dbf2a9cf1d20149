/*
 * Fills the Gson and Application fields of a StudyQuestionDetailModel from two providers.
 * StudyQuestionDetailModel_Factory calls the static setters directly after construction, and
 * injectMembers covers instances created elsewhere.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyQuestionDetailModel_MembersInjector implements MembersInjector<StudyQuestionDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyQuestionDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyQuestionDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyQuestionDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyQuestionDetailModel instance) {
    // Each call reads both providers again and overwrites the fields, so repeated injection is not
    // additive.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyQuestionDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyQuestionDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
