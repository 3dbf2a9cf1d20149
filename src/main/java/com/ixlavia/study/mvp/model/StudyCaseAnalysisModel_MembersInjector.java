/*
 * Sets the injected Gson and Application fields of an existing StudyCaseAnalysisModel, either both
 * at once through injectMembers or one at a time through the static methods the factory uses.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCaseAnalysisModel_MembersInjector implements MembersInjector<StudyCaseAnalysisModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public StudyCaseAnalysisModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyCaseAnalysisModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyCaseAnalysisModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyCaseAnalysisModel instance) {
    // The providers are queried on every call, and the new values overwrite the fields even if
    // onDestroy had nulled them.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyCaseAnalysisModel instance, Gson mGson) {
    // Direct field write; it works because mGson is package-private and this class shares its
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyCaseAnalysisModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
