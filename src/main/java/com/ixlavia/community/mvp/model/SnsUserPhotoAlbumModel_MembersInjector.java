/*
 * Fills the Gson and Application fields of an SnsUserPhotoAlbumModel. injectMembers obtains one
 * value from each provider and passes it to the matching static setter.
 * SnsUserPhotoAlbumModel_Factory calls the same setters straight after construction, so both paths
 * write the fields the same way.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsUserPhotoAlbumModel_MembersInjector implements MembersInjector<SnsUserPhotoAlbumModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsUserPhotoAlbumModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SnsUserPhotoAlbumModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SnsUserPhotoAlbumModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SnsUserPhotoAlbumModel instance) {
    // Injecting the same model again replaces both fields with the providers' current values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SnsUserPhotoAlbumModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * This is a direct assignment with no validation, so null is stored unchanged.
   */
  public static void injectMApplication(SnsUserPhotoAlbumModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
