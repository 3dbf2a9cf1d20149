/*
 * Sets the two injected fields on a LearnExamSchoolModifyModel that already exists. injectMembers
 * takes one value from each provider and passes it to the static setters, which the factory also
 * calls directly. The setters write package-visible fields, so this class has to stay in the
 * model's package.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnExamSchoolModifyModel_MembersInjector implements MembersInjector<LearnExamSchoolModifyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnExamSchoolModifyModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnExamSchoolModifyModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnExamSchoolModifyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearnExamSchoolModifyModel instance) {
    // Gson is assigned before Application; neither setter checks for null, so a null from a
    // provider is stored as is.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LearnExamSchoolModifyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnExamSchoolModifyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
