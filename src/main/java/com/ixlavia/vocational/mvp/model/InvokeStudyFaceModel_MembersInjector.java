/*
 * Fills the two @Inject fields of an InvokeStudyFaceModel that already exists. injectMembers takes
 * one Gson and one Application from its providers and passes them to the static setters. The
 * model's factory also calls those setters directly. They write the package-visible fields, which
 * is why this class sits in the model's package.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvokeStudyFaceModel_MembersInjector implements MembersInjector<InvokeStudyFaceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InvokeStudyFaceModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InvokeStudyFaceModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new InvokeStudyFaceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InvokeStudyFaceModel instance) {
    // Each provider is asked once per injection, and Gson is set before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This is a plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectMGson(InvokeStudyFaceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(InvokeStudyFaceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
