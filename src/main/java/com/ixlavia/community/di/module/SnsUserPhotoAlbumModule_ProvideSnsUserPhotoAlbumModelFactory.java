/*
 * Supplies SnsUserPhotoAlbumContract.Model in two steps. A SnsUserPhotoAlbumModel is fetched from
 * the provider, then handed to the module's provideSnsUserPhotoAlbumModel, which returns it as the
 * contract type. The static method lets the same step run without a factory instance.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsUserPhotoAlbumContract;
import com.ixlavia.community.mvp.model.SnsUserPhotoAlbumModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnsUserPhotoAlbumModule_ProvideSnsUserPhotoAlbumModelFactory implements Factory<SnsUserPhotoAlbumContract.Model> {
  private final SnsUserPhotoAlbumModule module;

  // Read on each get(); this factory holds no instance between calls, so sharing depends entirely
  // on the provider passed in.
  private final Provider<SnsUserPhotoAlbumModel> modelProvider;

  public SnsUserPhotoAlbumModule_ProvideSnsUserPhotoAlbumModelFactory(
      SnsUserPhotoAlbumModule module, Provider<SnsUserPhotoAlbumModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SnsUserPhotoAlbumContract.Model get() {
    // The provider is called before the module, so a failure while building the model appears
    // before the module method runs.
    return provideSnsUserPhotoAlbumModel(module, modelProvider.get());
  }

  public static SnsUserPhotoAlbumModule_ProvideSnsUserPhotoAlbumModelFactory create(
      SnsUserPhotoAlbumModule module, Provider<SnsUserPhotoAlbumModel> modelProvider) {
    return new SnsUserPhotoAlbumModule_ProvideSnsUserPhotoAlbumModelFactory(module, modelProvider);
  }

  public static SnsUserPhotoAlbumContract.Model provideSnsUserPhotoAlbumModel(
      SnsUserPhotoAlbumModule module, SnsUserPhotoAlbumModel model) {
    // A null from the module becomes a NullPointerException with this message. The module method
    // has package access, so this factory must share its package.
    return Preconditions.checkNotNull(module.provideSnsUserPhotoAlbumModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
