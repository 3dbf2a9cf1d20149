/*
 * Assigns the Gson and Application fields on an existing IMNoticeListModel. injectMembers reads
 * each provider once per call and passes the result to a static setter. IMNoticeListModel_Factory
 * uses those same setters directly after construction, so the fields are filled identically on
 * either path.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMNoticeListModel_MembersInjector implements MembersInjector<IMNoticeListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMNoticeListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IMNoticeListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IMNoticeListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(IMNoticeListModel instance) {
    // Gson is set before Application, but neither setter depends on the other, so the order does
    // not change the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(IMNoticeListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IMNoticeListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
