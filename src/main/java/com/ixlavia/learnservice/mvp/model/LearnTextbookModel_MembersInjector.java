/*
 * Sets the Gson and Application fields of a LearnTextbookModel that already exists. injectMembers
 * takes one value from each stored provider and passes it to the two static setters.
 * LearnTextbookModel_Factory also calls these setters directly after it constructs a model. The
 * setters store whatever they are given, so a null from a provider ends up in the field.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnTextbookModel_MembersInjector implements MembersInjector<LearnTextbookModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnTextbookModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnTextbookModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearnTextbookModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearnTextbookModel instance) {
    // Gson is set before Application, but neither setter reads the other field, so the order does
    // not change the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LearnTextbookModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnTextbookModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
