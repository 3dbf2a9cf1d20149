/*
 * Fills the mGson and mApplication fields of a StudyTeacherModel that has already been
 * constructed. It does this either from stored providers through injectMembers or directly through
 * the static helpers that StudyTeacherModel_Factory.get() calls after construction.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyTeacherModel_MembersInjector implements MembersInjector<StudyTeacherModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyTeacherModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {  
      this.mGsonProvider = mGsonProvider;
      this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyTeacherModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyTeacherModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override 
  public void injectMembers(StudyTeacherModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The field is assigned directly, so mGson must be visible to this package, and a null argument
   * is stored as given.
   */
  public static void injectMGson(StudyTeacherModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyTeacherModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
