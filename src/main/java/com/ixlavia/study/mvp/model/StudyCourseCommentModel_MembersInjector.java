/*
 * Sets the Gson and Application fields on a StudyCourseCommentModel that already exists, either
 * from its stored providers through injectMembers or through the static setters that the factory
 * calls.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCourseCommentModel_MembersInjector
    implements MembersInjector<StudyCourseCommentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCourseCommentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyCourseCommentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyCourseCommentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyCourseCommentModel instance) {
    // Values are taken from both providers on every call, so injecting again can replace what was
    // set before.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyCourseCommentModel instance, Gson mGson) {
    // Writing the package-private field directly requires this class to share the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyCourseCommentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
