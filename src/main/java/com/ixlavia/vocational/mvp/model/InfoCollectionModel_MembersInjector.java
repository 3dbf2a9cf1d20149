/*
 * Sets the Gson and Application fields of an existing InfoCollectionModel from two providers.
 * injectMembers fetches each value once and passes it to the static setters, which the factory
 * also uses after construction.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoCollectionModel_MembersInjector
    implements MembersInjector<InfoCollectionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InfoCollectionModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InfoCollectionModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new InfoCollectionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InfoCollectionModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The direct field write works only while the field is package-private and in this package.
   */
  public static void injectMGson(InfoCollectionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Same direct assignment for the Application field.
   */
  public static void injectMApplication(InfoCollectionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
