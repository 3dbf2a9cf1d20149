/*
 * Writes the Gson and Application fields of an SnsRecommendTopicModel. injectMembers reads both
 * providers and routes the values through the static setters. The factory calls the same setters
 * after constructing a model, so field injection goes through one place.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsRecommendTopicModel_MembersInjector implements MembersInjector<SnsRecommendTopicModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsRecommendTopicModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SnsRecommendTopicModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SnsRecommendTopicModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SnsRecommendTopicModel instance) {
    // The two fields are independent, so the order of these calls does not affect the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns without checking, so a null value passes straight into the field.
   */
  public static void injectMGson(SnsRecommendTopicModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SnsRecommendTopicModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
