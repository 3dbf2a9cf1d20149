/*
 * Sets mGson and mApplication on an already built StudyDiscussionModel. injectMembers fetches one
 * value per provider and assigns it through the static helpers, which the factory also calls after
 * constructing a model.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyDiscussionModel_MembersInjector implements MembersInjector<StudyDiscussionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyDiscussionModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyDiscussionModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyDiscussionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyDiscussionModel instance) {
    // Each call queries both providers again rather than reusing earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be reachable from this package.
   */
  public static void injectMGson(StudyDiscussionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyDiscussionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
