/*
 * Fills the two package-visible injected fields of an existing StudyCertificateModel.
 * injectMembers pulls a Gson and an Application from the stored providers and passes them to the
 * static setters. StudyCertificateModel_Factory calls those same setters directly, without an
 * injector instance. The setters assign whatever they are given, null included, and never
 * construct the model themselves.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudyCertificateModel_MembersInjector implements MembersInjector<StudyCertificateModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCertificateModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyCertificateModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyCertificateModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyCertificateModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Writes straight to the field, which works only because this class is in the same package as
  // the model.
  public static void injectMGson(StudyCertificateModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyCertificateModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
