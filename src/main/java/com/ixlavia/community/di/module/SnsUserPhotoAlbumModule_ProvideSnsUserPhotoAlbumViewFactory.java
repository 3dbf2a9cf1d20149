/*
 * Returns the SnsUserPhotoAlbumContract.View held by an SnsUserPhotoAlbumModule. The only state is
 * the module reference set in the constructor, and get() and the static
 * provideSnsUserPhotoAlbumView both call into that module.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsUserPhotoAlbumContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnsUserPhotoAlbumModule_ProvideSnsUserPhotoAlbumViewFactory implements Factory<SnsUserPhotoAlbumContract.View> {
  private final SnsUserPhotoAlbumModule module;

  public SnsUserPhotoAlbumModule_ProvideSnsUserPhotoAlbumViewFactory(
      SnsUserPhotoAlbumModule module) {
    this.module = module;
  }

  @Override
  public SnsUserPhotoAlbumContract.View get() {
    return provideSnsUserPhotoAlbumView(module);
  }

  public static SnsUserPhotoAlbumModule_ProvideSnsUserPhotoAlbumViewFactory create(
      SnsUserPhotoAlbumModule module) {
    return new SnsUserPhotoAlbumModule_ProvideSnsUserPhotoAlbumViewFactory(module);
  }

  public static SnsUserPhotoAlbumContract.View provideSnsUserPhotoAlbumView(
      SnsUserPhotoAlbumModule module) {
    // The module's stored view is checked here, so a module built with null throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideSnsUserPhotoAlbumView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
