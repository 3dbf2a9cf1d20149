/*
 * Fills the @Inject fields of a LearningModel that already exists. injectMembers asks the Gson and
 * Application providers once each and passes the values to the static setters.
 * LearningModel_Factory also calls those setters directly after construction.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningModel_MembersInjector implements MembersInjector<LearningModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearningModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearningModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearningModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearningModel instance) {
    // Each provider is asked once per call, and Gson is set before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This is a direct assignment with no null check.
   */
  public static void injectMGson(LearningModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearningModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
