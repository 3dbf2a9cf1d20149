/*
 * Sets the injected mGson and mApplication fields on a StudyShareResourceModel that already
 * exists. injectMembers takes one value from each provider and passes it to the static setters.
 * StudyShareResourceModel_Factory calls those same setters right after constructing a model, so
 * both paths fill the fields identically.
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
public final class StudyShareResourceModel_MembersInjector implements MembersInjector<StudyShareResourceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyShareResourceModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyShareResourceModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyShareResourceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyShareResourceModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Plain assignment to the package-visible field, overwriting any earlier value; a null argument
  // is stored unchanged.
  public static void injectMGson(StudyShareResourceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyShareResourceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
