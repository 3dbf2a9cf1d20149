/*
 * Sets Gson and Application on a LearnGraduationPromiseModel that has already been built.
 * injectMembers draws one value from each provider and passes it to the static setters, which the
 * factory also calls after the constructor. The fields are package-visible, so this class must
 * stay in the model's package.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnGraduationPromiseModel_MembersInjector implements MembersInjector<LearnGraduationPromiseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnGraduationPromiseModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnGraduationPromiseModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnGraduationPromiseModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearnGraduationPromiseModel instance) {
    // Assignment order is Gson, then Application, and either value may be stored as null if its
    // provider returns null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LearnGraduationPromiseModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnGraduationPromiseModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
