/*
 * Fills LearnAskQuestionModel's package-visible Gson and Application fields, either from stored
 * providers through injectMembers or through the static inject methods the factory calls right
 * after construction.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnAskQuestionModel_MembersInjector implements MembersInjector<LearnAskQuestionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnAskQuestionModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnAskQuestionModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearnAskQuestionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearnAskQuestionModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LearnAskQuestionModel instance, Gson mGson) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package as the model.
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnAskQuestionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
