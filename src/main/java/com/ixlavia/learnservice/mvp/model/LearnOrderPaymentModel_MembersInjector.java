/*
 * Fills the Gson and Application fields of a LearnOrderPaymentModel, either from its providers via
 * injectMembers or from explicit values via the static helpers that LearnOrderPaymentModel_Factory
 * also uses. Those fields are package-private, so this class has to share the model's package.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnOrderPaymentModel_MembersInjector implements MembersInjector<LearnOrderPaymentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnOrderPaymentModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnOrderPaymentModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnOrderPaymentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Fetches Gson and then Application from the providers on each call, replacing any earlier
   * values.
   */
  @Override
  public void injectMembers(LearnOrderPaymentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LearnOrderPaymentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnOrderPaymentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
