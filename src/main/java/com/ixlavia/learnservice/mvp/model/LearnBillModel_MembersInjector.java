/*
 * Fills LearnBillModel's package-visible Gson and Application fields, either from stored providers
 * through injectMembers or directly through the static inject methods the factory calls after
 * construction.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnBillModel_MembersInjector implements MembersInjector<LearnBillModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnBillModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnBillModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearnBillModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearnBillModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LearnBillModel instance, Gson mGson) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnBillModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
