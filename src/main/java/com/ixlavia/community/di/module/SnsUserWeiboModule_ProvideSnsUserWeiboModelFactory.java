/*
 * Builds SnsUserWeiboContract.Model by getting a SnsUserWeiboModel from its provider. It then
 * passes that model through the module's provideSnsUserWeiboModel, which returns the same object
 * as the interface type.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsUserWeiboContract;
import com.ixlavia.community.mvp.model.SnsUserWeiboModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnsUserWeiboModule_ProvideSnsUserWeiboModelFactory implements Factory<SnsUserWeiboContract.Model> {
  private final SnsUserWeiboModule module;

  // Called fresh on each get(); this factory does not remember the result, so reuse comes only
  // from the provider.
  private final Provider<SnsUserWeiboModel> modelProvider;

  public SnsUserWeiboModule_ProvideSnsUserWeiboModelFactory(SnsUserWeiboModule module,
      Provider<SnsUserWeiboModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SnsUserWeiboContract.Model get() {
    return provideSnsUserWeiboModel(module, modelProvider.get());
  }

  public static SnsUserWeiboModule_ProvideSnsUserWeiboModelFactory create(SnsUserWeiboModule module,
      Provider<SnsUserWeiboModel> modelProvider) {
    return new SnsUserWeiboModule_ProvideSnsUserWeiboModelFactory(module, modelProvider);
  }

  public static SnsUserWeiboContract.Model provideSnsUserWeiboModel(SnsUserWeiboModule module,
      SnsUserWeiboModel model) {
    // The result is checked for null, and a null throws a NullPointerException with this message.
    // This only works because the module method is reachable from within this package.
    return Preconditions.checkNotNull(module.provideSnsUserWeiboModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
