/*
 * Fills the Gson and Application fields of an existing StudyNoteListItemModel. The values come
 * either from the stored providers via injectMembers, or are passed directly to the static setters
 * used by StudyNoteListItemModel_Factory.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyNoteListItemModel_MembersInjector
    implements MembersInjector<StudyNoteListItemModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyNoteListItemModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyNoteListItemModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyNoteListItemModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyNoteListItemModel instance) {
    // Queries both providers on each call and replaces any previous field values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment to a package-private field, so this class must stay in the same package as
   * the model.
   */
  public static void injectMGson(StudyNoteListItemModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyNoteListItemModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
