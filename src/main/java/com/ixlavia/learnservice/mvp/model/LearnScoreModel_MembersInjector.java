/*
 * Performs field injection for LearnScoreModel. injectMembers reads the Gson and Application
 * providers once each and routes the values through the static setters. The factory reuses those
 * setters without going through injectMembers.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnScoreModel_MembersInjector implements MembersInjector<LearnScoreModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnScoreModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnScoreModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearnScoreModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearnScoreModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes straight into the package-visible field of the target model, replacing whatever it
   * held.
   */
  public static void injectMGson(LearnScoreModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnScoreModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
