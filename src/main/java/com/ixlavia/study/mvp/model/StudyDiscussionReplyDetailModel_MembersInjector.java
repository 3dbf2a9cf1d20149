/*
 * Fills the Gson and Application fields of an existing StudyDiscussionReplyDetailModel. Each value
 * comes from its own Provider. The instance method and the two static setters all write the fields
 * directly. Code that builds the model itself can inject one field at a time.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyDiscussionReplyDetailModel_MembersInjector implements MembersInjector<StudyDiscussionReplyDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyDiscussionReplyDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyDiscussionReplyDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyDiscussionReplyDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyDiscussionReplyDetailModel instance) {
    // Gson is set before Application. Each call asks the providers again, so an unscoped provider
    // may hand out a new object each time.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyDiscussionReplyDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      StudyDiscussionReplyDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
