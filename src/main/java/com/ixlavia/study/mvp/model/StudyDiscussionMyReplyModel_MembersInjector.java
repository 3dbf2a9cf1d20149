/*
 * Writes mGson and mApplication into an existing StudyDiscussionMyReplyModel. injectMembers draws
 * one value from each provider and assigns it via the static helpers.
 * StudyDiscussionMyReplyModel_Factory calls the same helpers after construction, keeping both
 * injection paths identical.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyDiscussionMyReplyModel_MembersInjector implements MembersInjector<StudyDiscussionMyReplyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyDiscussionMyReplyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyDiscussionMyReplyModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyDiscussionMyReplyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyDiscussionMyReplyModel instance) {
    // Providers are consulted again on every injection rather than cached here.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment, which only works while the field stays accessible from this package.
   */
  public static void injectMGson(StudyDiscussionMyReplyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyDiscussionMyReplyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
