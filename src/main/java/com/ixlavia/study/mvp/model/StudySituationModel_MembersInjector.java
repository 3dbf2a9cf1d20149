/*
 * Writes the mGson and mApplication fields of an existing StudySituationModel. injectMembers draws
 * a value from each provider and forwards it to the static setters. StudySituationModel_Factory
 * calls the same setters after construction, so field injection behaves alike on both paths.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudySituationModel_MembersInjector implements MembersInjector<StudySituationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudySituationModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudySituationModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudySituationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudySituationModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Direct assignment to the package-visible field. Calling it again replaces the earlier value,
  // and null is accepted as is.
  public static void injectMGson(StudySituationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudySituationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
