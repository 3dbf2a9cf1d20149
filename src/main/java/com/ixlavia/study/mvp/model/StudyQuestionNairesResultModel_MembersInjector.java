/*
 * Fills the field-injected Gson and Application of an existing StudyQuestionNairesResultModel.
 * injectMembers draws one value from each stored provider and routes it through the static
 * setters, which StudyQuestionNairesResultModel_Factory also calls right after construction.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyQuestionNairesResultModel_MembersInjector
    implements MembersInjector<StudyQuestionNairesResultModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyQuestionNairesResultModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyQuestionNairesResultModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyQuestionNairesResultModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Order is Gson then Application; each provider is asked exactly once per call.
   */
  @Override
  public void injectMembers(StudyQuestionNairesResultModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write, so mGson must stay visible to this package; whatever value is passed, null
   * included, is stored.
   */
  public static void injectMGson(StudyQuestionNairesResultModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyQuestionNairesResultModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
