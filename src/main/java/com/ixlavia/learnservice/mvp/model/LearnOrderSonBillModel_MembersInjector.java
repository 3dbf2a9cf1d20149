/*
 * Sets the Gson and Application fields of a LearnOrderSonBillModel, either through injectMembers
 * using the held providers or through the static methods given explicit values, which the factory
 * calls too. Because those fields carry no access modifier, this class must remain in the same
 * package as the model.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnOrderSonBillModel_MembersInjector implements MembersInjector<LearnOrderSonBillModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnOrderSonBillModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnOrderSonBillModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnOrderSonBillModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is fetched and assigned before Application, and each call overwrites existing field
   * values.
   */
  @Override
  public void injectMembers(LearnOrderSonBillModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LearnOrderSonBillModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnOrderSonBillModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
