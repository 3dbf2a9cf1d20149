/*
 * Fills the Gson and Application fields of a LearnScoreDetailModel that has already been
 * constructed. injectMembers takes one value from each stored provider and hands it to the static
 * setters. LearnScoreDetailModel_Factory calls those same setters directly with values from its
 * own providers.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnScoreDetailModel_MembersInjector implements MembersInjector<LearnScoreDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnScoreDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnScoreDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearnScoreDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearnScoreDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, which needs the field to be visible in this package; any value
   * already there is overwritten.
   */
  public static void injectMGson(LearnScoreDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnScoreDetailModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
