/*
 * Injects Gson and the Application into a StudyCaseStudentModel that has already been constructed,
 * either by pulling from its providers in injectMembers or through static setters that the factory
 * calls directly.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCaseStudentModel_MembersInjector
    implements MembersInjector<StudyCaseStudentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCaseStudentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyCaseStudentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyCaseStudentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyCaseStudentModel instance) {
    // Every call pulls fresh values from both providers, so a second injection can overwrite the
    // fields with other objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyCaseStudentModel instance, Gson mGson) {
    // This assignment reaches a package-private field, which works only because the injector lives
    // in the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyCaseStudentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
