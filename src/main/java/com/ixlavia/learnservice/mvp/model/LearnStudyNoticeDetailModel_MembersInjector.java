/*
 * Injects Gson and Application into a constructed LearnStudyNoticeDetailModel. injectMembers draws
 * one value from each provider and passes it to the matching static setter.
 * LearnStudyNoticeDetailModel_Factory also calls those setters directly after constructing the
 * model.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnStudyNoticeDetailModel_MembersInjector implements MembersInjector<LearnStudyNoticeDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnStudyNoticeDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearnStudyNoticeDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearnStudyNoticeDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LearnStudyNoticeDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Sets the package-visible field directly, overwriting any earlier reference.
   */
  public static void injectMGson(LearnStudyNoticeDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearnStudyNoticeDetailModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
