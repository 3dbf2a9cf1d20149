/*
 * Fills the injected Gson and Application fields of an already built StudyCaseEssenceDetailModel,
 * either both through injectMembers or singly through the static setters the factory uses.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCaseEssenceDetailModel_MembersInjector implements MembersInjector<StudyCaseEssenceDetailModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public StudyCaseEssenceDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyCaseEssenceDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyCaseEssenceDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyCaseEssenceDetailModel instance) {
    // Each call fetches new values from the providers and overwrites the fields, which also
    // restores them after onDestroy set them to null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyCaseEssenceDetailModel instance, Gson mGson) {
    // Writes the package-private field directly, so this class and the model must share a package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyCaseEssenceDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
