/*
 * Supplies field injection for LearnTextbookListModel. injectMembers fetches a value from each of
 * its two providers and hands it to the corresponding static setter. Those setters are also called
 * directly by LearnTextbookListModel_Factory.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnTextbookListModel_MembersInjector implements MembersInjector<LearnTextbookListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnTextbookListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnTextbookListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearnTextbookListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearnTextbookListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-visible field directly, replacing any previous reference.
   */
  public static void injectMGson(LearnTextbookListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnTextbookListModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
