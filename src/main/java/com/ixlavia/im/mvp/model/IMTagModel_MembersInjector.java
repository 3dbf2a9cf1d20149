/*
 * Sets the Gson and Application fields on an existing IMTagModel. injectMembers takes a value from
 * each provider and passes it to a static setter. IMTagModel_Factory calls the same setters after
 * construction, so field injection happens the same way on both paths.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMTagModel_MembersInjector implements MembersInjector<IMTagModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMTagModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IMTagModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IMTagModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(IMTagModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment needs package access, so this class stays in IMTagModel's package.
   */
  public static void injectMGson(IMTagModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IMTagModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
