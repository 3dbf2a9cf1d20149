/*
 * Assigns Gson and Application to a LearnQuestionModel, either through injectMembers using the
 * held providers or through the static helpers taking explicit values, which the factory also
 * uses. The fields have no access modifier, so this class cannot leave the model's package.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnQuestionModel_MembersInjector implements MembersInjector<LearnQuestionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnQuestionModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnQuestionModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnQuestionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is read and set before Application, and each call replaces existing values.
   */
  @Override
  public void injectMembers(LearnQuestionModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LearnQuestionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnQuestionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
