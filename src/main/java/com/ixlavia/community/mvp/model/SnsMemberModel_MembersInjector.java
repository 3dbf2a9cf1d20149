/*
 * Fills the two @Inject fields of an already constructed SnsMemberModel. It does this either from
 * the stored providers through injectMembers, or through the static setters that
 * SnsMemberModel_Factory calls directly.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsMemberModel_MembersInjector implements MembersInjector<SnsMemberModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsMemberModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SnsMemberModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SnsMemberModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Overwrites both fields with fresh provider values each time it runs.
   */
  @Override
  public void injectMembers(SnsMemberModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which works because mGson is package-private and this class shares
   * its package.
   */
  public static void injectMGson(SnsMemberModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SnsMemberModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
