/*
 * Assigns the Gson and Application fields on an existing LearnExamUploadIDPhotoModel.
 * injectMembers draws a value from each provider and delegates to the static setters, the same
 * ones the factory calls after the constructor. Because those fields are package-visible, this
 * class must share the model's package.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnExamUploadIDPhotoModel_MembersInjector implements MembersInjector<LearnExamUploadIDPhotoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnExamUploadIDPhotoModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnExamUploadIDPhotoModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnExamUploadIDPhotoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearnExamUploadIDPhotoModel instance) {
    // Order is Gson, then Application; a null value from a provider is stored without complaint.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LearnExamUploadIDPhotoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnExamUploadIDPhotoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
