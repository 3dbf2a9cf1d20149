/*
 * Fills the two injected fields of an existing LearnGraduationIndexModel. injectMembers pulls one
 * value from each provider and calls the static setters, which the factory also uses right after
 * construction. The fields they write are package-visible, so this class must sit in the model's
 * package.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnGraduationIndexModel_MembersInjector implements MembersInjector<LearnGraduationIndexModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnGraduationIndexModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnGraduationIndexModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnGraduationIndexModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearnGraduationIndexModel instance) {
    // Gson first, then Application; neither value is checked for null before it is stored.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LearnGraduationIndexModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnGraduationIndexModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
