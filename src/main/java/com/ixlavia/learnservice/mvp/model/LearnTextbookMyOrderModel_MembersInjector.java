/*
 * Fills the two injected fields of a LearnTextbookMyOrderModel that already exists. Each call to
 * injectMembers reads one value from each stored provider and passes it to the static setters.
 * LearnTextbookMyOrderModel_Factory calls the same setters directly after it constructs a model.
 * Calling injectMembers again writes fresh values over the old ones, including fields that
 * onDestroy has set to null.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnTextbookMyOrderModel_MembersInjector implements MembersInjector<LearnTextbookMyOrderModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnTextbookMyOrderModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnTextbookMyOrderModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearnTextbookMyOrderModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearnTextbookMyOrderModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LearnTextbookMyOrderModel instance, Gson mGson) {
    // This setter writes the package-private field directly, which works only because this class
    // is in the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      LearnTextbookMyOrderModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
