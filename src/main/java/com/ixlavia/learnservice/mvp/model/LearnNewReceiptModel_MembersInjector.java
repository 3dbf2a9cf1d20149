/*
 * Fills the two injected fields of an existing LearnNewReceiptModel. injectMembers gets one value
 * from each provider and hands it to the static setters, which the factory also calls after the
 * constructor. Because the fields are package-visible, this class must stay in the model's
 * package.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnNewReceiptModel_MembersInjector implements MembersInjector<LearnNewReceiptModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnNewReceiptModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnNewReceiptModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnNewReceiptModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearnNewReceiptModel instance) {
    // Gson is set before Application, and neither value is checked for null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LearnNewReceiptModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnNewReceiptModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
