/*
 * Injects mGson and mApplication into an already built StudySolveQuestionItemModel. injectMembers
 * reads each provider once and passes the values to the static setters.
 * StudySolveQuestionItemModel_Factory also uses those setters after construction, so the fields
 * end up set the same way on either path.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudySolveQuestionItemModel_MembersInjector implements MembersInjector<StudySolveQuestionItemModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudySolveQuestionItemModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudySolveQuestionItemModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudySolveQuestionItemModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudySolveQuestionItemModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Assigns straight to the package-visible field, replacing any earlier value; null is stored
  // without a check.
  public static void injectMGson(StudySolveQuestionItemModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudySolveQuestionItemModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
