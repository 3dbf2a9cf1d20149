/*
 * Fills mGson and mApplication on a StudyUpdateMyReplyModel that already exists. injectMembers
 * reads each provider once and passes the values to the static setters.
 * StudyUpdateMyReplyModel_Factory invokes the same setters after construction, so injection gives
 * identical results on both paths.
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
public final class StudyUpdateMyReplyModel_MembersInjector implements MembersInjector<StudyUpdateMyReplyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyUpdateMyReplyModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyUpdateMyReplyModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyUpdateMyReplyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyUpdateMyReplyModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Direct assignment to the package-visible field, replacing any earlier value; a null argument
  // is stored as given.
  public static void injectMGson(StudyUpdateMyReplyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyUpdateMyReplyModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
