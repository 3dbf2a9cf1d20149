/*
 * Sets the Gson and Application fields on a FaceAuthModel that has already been built.
 * injectMembers fetches one value per provider and hands each to its static setter;
 * FaceAuthModel_Factory calls the same setters right after construction.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceAuthModel_MembersInjector implements MembersInjector<FaceAuthModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FaceAuthModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FaceAuthModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new FaceAuthModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FaceAuthModel instance) {
    // Gson is injected before Application, and null values from the providers are stored
    // unchecked.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FaceAuthModel instance, Gson mGson) {
    // Direct assignment to a package-private field, so this class must stay in the model's
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      FaceAuthModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
