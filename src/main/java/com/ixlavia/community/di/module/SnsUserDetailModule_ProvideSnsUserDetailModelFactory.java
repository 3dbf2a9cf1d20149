/*
 * Produces SnsUserDetailContract.Model by pulling a SnsUserDetailModel from its provider and
 * routing it through the module's provideSnsUserDetailModel. That method returns the model
 * unchanged, typed as the interface.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsUserDetailContract;
import com.ixlavia.community.mvp.model.SnsUserDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnsUserDetailModule_ProvideSnsUserDetailModelFactory implements Factory<SnsUserDetailContract.Model> {
  private final SnsUserDetailModule module;

  // Called once per get() with no caching here, so repeated calls yield distinct models unless the
  // provider itself reuses one.
  private final Provider<SnsUserDetailModel> modelProvider;

  public SnsUserDetailModule_ProvideSnsUserDetailModelFactory(SnsUserDetailModule module,
      Provider<SnsUserDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SnsUserDetailContract.Model get() {
    return provideSnsUserDetailModel(module, modelProvider.get());
  }

  public static SnsUserDetailModule_ProvideSnsUserDetailModelFactory create(
      SnsUserDetailModule module, Provider<SnsUserDetailModel> modelProvider) {
    return new SnsUserDetailModule_ProvideSnsUserDetailModelFactory(module, modelProvider);
  }

  public static SnsUserDetailContract.Model provideSnsUserDetailModel(SnsUserDetailModule module,
      SnsUserDetailModel model) {
    // The result is checked for null, and a null raises a NullPointerException carrying this
    // message. The module method has package access, which ties this class to the module's
    // package.
    return Preconditions.checkNotNull(module.provideSnsUserDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
