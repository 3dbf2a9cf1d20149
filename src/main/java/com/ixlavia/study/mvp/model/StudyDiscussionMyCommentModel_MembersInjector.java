/*
 * Assigns mGson and mApplication on a StudyDiscussionMyCommentModel that was constructed
 * elsewhere. injectMembers gets one value from each provider and passes it to the static helpers.
 * The factory reuses those helpers right after construction, so field injection behaves the same
 * on both paths.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyDiscussionMyCommentModel_MembersInjector implements MembersInjector<StudyDiscussionMyCommentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyDiscussionMyCommentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyDiscussionMyCommentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyDiscussionMyCommentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyDiscussionMyCommentModel instance) {
    // Both providers are asked on every call, so repeated injection can swap in new values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment; the field must remain visible to code in this package.
   */
  public static void injectMGson(StudyDiscussionMyCommentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyDiscussionMyCommentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
