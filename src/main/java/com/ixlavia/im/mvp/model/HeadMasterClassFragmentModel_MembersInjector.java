/*
 * Sets the package-visible mGson and mApplication fields of HeadMasterClassFragmentModel from two
 * providers. The static setters are shared with HeadMasterClassFragmentModel_Factory, which calls
 * them right after the constructor.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadMasterClassFragmentModel_MembersInjector implements MembersInjector<HeadMasterClassFragmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HeadMasterClassFragmentModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HeadMasterClassFragmentModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HeadMasterClassFragmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls get() on each provider on every invocation and assigns Gson first, then Application,
   * overwriting any earlier values.
   */
  @Override
  public void injectMembers(HeadMasterClassFragmentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This is a plain field write with no null check, so a null argument leaves the field null.
   */
  public static void injectMGson(HeadMasterClassFragmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HeadMasterClassFragmentModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
