/*
 * Injects Gson and Application into a LearnQuestionDetailModel, either from stored providers with
 * injectMembers or from supplied values with the two static methods that
 * LearnQuestionDetailModel_Factory also calls. The target fields are package-private, which ties
 * this class to the model's package.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnQuestionDetailModel_MembersInjector implements MembersInjector<LearnQuestionDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnQuestionDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnQuestionDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnQuestionDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * One provider lookup per field per call, Gson first; earlier field values are replaced.
   */
  @Override
  public void injectMembers(LearnQuestionDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LearnQuestionDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnQuestionDetailModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
