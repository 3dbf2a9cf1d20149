/*
 * Fills LearnAskAgainModel's package-visible Gson and Application fields, either from stored
 * providers through injectMembers or directly through the static inject methods the factory calls
 * after construction.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnAskAgainModel_MembersInjector implements MembersInjector<LearnAskAgainModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnAskAgainModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnAskAgainModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearnAskAgainModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearnAskAgainModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LearnAskAgainModel instance, Gson mGson) {
    // Direct field access works because the field is package-private and this class is in the same
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnAskAgainModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
