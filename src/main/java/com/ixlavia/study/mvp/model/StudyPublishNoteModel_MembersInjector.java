/*
 * Assigns the Gson and Application fields of an existing StudyPublishNoteModel, taking each value
 * from its provider when injection happens. StudyPublishNoteModel_Factory uses the same static
 * setters right after building the model.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyPublishNoteModel_MembersInjector implements MembersInjector<StudyPublishNoteModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyPublishNoteModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyPublishNoteModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyPublishNoteModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyPublishNoteModel instance) {
    // Both providers are asked again on every call, and the results overwrite the current field
    // values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyPublishNoteModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyPublishNoteModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
