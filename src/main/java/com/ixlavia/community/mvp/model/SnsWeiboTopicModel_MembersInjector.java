/*
 * Fills the two field-injected members of SnsWeiboTopicModel. injectMembers covers an existing
 * instance using its providers. The static setters let the factory set each field directly.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsWeiboTopicModel_MembersInjector
    implements MembersInjector<SnsWeiboTopicModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsWeiboTopicModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SnsWeiboTopicModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SnsWeiboTopicModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SnsWeiboTopicModel instance) {
    // A new value is drawn from each provider on every call, in the order Gson then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SnsWeiboTopicModel instance, Gson mGson) {
    // Writes the package-private field directly, which works because this class shares the model's
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SnsWeiboTopicModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
