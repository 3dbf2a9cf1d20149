/*
 * Fills the @Inject fields of an InvokeStudyVideoModel that already exists. injectMembers asks
 * each provider once and passes the value to the matching static setter. The setters assign the
 * package-visible fields directly, and the model's factory also calls them after construction.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvokeStudyVideoModel_MembersInjector implements MembersInjector<InvokeStudyVideoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InvokeStudyVideoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InvokeStudyVideoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new InvokeStudyVideoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InvokeStudyVideoModel instance) {
    // Gson is set first and then Application, with one get() per provider for each injection.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This is a direct assignment with no null check, so whatever value is passed in is stored as
   * is.
   */
  public static void injectMGson(InvokeStudyVideoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(InvokeStudyVideoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
