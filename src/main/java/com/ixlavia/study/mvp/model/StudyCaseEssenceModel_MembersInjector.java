/*
 * Assigns the Gson and Application fields of an already constructed StudyCaseEssenceModel, either
 * from the stored providers through injectMembers or directly through the static setters that the
 * factory also uses.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCaseEssenceModel_MembersInjector
    implements MembersInjector<StudyCaseEssenceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCaseEssenceModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyCaseEssenceModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyCaseEssenceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyCaseEssenceModel instance) {
    // Each call asks both providers for a value, so injecting twice can assign different objects
    // when the providers return new ones.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyCaseEssenceModel instance, Gson mGson) {
    // The field is package-private, so this setter only compiles because it sits in the model's
    // own package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyCaseEssenceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
