/*
 * Injects Gson and Application into an existing IMTestModel. injectMembers fetches a fresh value
 * from each provider per call and passes it to the static setters. IMTestModel_Factory also uses
 * those setters right after it constructs a model.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMTestModel_MembersInjector implements MembersInjector<IMTestModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMTestModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IMTestModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new IMTestModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(IMTestModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this injector must remain in the model's
   * package.
   */
  public static void injectMGson(IMTestModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IMTestModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
