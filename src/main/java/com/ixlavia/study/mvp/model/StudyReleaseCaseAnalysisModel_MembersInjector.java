/*
 * Sets Gson and Application on a StudyReleaseCaseAnalysisModel after it has been created.
 * injectMembers fetches one value from each provider and passes it to the static setters, the same
 * ones the factory calls once construction is done.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyReleaseCaseAnalysisModel_MembersInjector
    implements MembersInjector<StudyReleaseCaseAnalysisModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyReleaseCaseAnalysisModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyReleaseCaseAnalysisModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyReleaseCaseAnalysisModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set before Application; the get() of each provider runs once per call.
   */
  @Override
  public void injectMembers(StudyReleaseCaseAnalysisModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyReleaseCaseAnalysisModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Writes the field straight through, so mApplication must be visible to this package; null is
   * stored without a check.
   */
  public static void injectMApplication(
      StudyReleaseCaseAnalysisModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
