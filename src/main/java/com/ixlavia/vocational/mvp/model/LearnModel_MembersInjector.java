/*
 * Fills the @Inject fields of a LearnModel that already exists. injectMembers takes one value from
 * each provider and hands it to a static setter. LearnModel_Factory also calls those setters
 * straight after construction. The setters write the package-visible fields directly.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnModel_MembersInjector implements MembersInjector<LearnModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearnModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearnModel instance) {
    // Each provider is asked once per injection, and Gson is set before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This is a plain assignment, and a null argument is stored without any check.
   */
  public static void injectMGson(LearnModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
