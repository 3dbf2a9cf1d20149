/*
 * Writes Gson and Application into an existing LearnOrderLogisticsModel in one of two ways: from
 * the stored providers through injectMembers, or from given values through the two static methods
 * that the factory also calls. The fields it sets have no access modifier, so this class must stay
 * in the model's package.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnOrderLogisticsModel_MembersInjector implements MembersInjector<LearnOrderLogisticsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnOrderLogisticsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnOrderLogisticsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearnOrderLogisticsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider once per call, Gson before Application, and overwrites whatever the fields
   * held before.
   */
  @Override
  public void injectMembers(LearnOrderLogisticsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LearnOrderLogisticsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnOrderLogisticsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
