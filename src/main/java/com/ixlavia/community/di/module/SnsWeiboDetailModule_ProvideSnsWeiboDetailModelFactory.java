/*
 * Produces SnsWeiboDetailContract.Model in two steps. A SnsWeiboDetailModel comes from the
 * provider, then the module's provideSnsWeiboDetailModel returns it typed as the interface. The
 * static variant lets the same step run with an explicit module and model.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsWeiboDetailContract;
import com.ixlavia.community.mvp.model.SnsWeiboDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnsWeiboDetailModule_ProvideSnsWeiboDetailModelFactory implements Factory<SnsWeiboDetailContract.Model> {
  private final SnsWeiboDetailModule module;

  // Asked again on each get(); nothing is stored here, so repeated calls share a model only if the
  // provider does.
  private final Provider<SnsWeiboDetailModel> modelProvider;

  public SnsWeiboDetailModule_ProvideSnsWeiboDetailModelFactory(SnsWeiboDetailModule module,
      Provider<SnsWeiboDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SnsWeiboDetailContract.Model get() {
    return provideSnsWeiboDetailModel(module, modelProvider.get());
  }

  public static SnsWeiboDetailModule_ProvideSnsWeiboDetailModelFactory create(
      SnsWeiboDetailModule module, Provider<SnsWeiboDetailModel> modelProvider) {
    return new SnsWeiboDetailModule_ProvideSnsWeiboDetailModelFactory(module, modelProvider);
  }

  public static SnsWeiboDetailContract.Model provideSnsWeiboDetailModel(SnsWeiboDetailModule module,
      SnsWeiboDetailModel model) {
    // Null from the module throws a NullPointerException carrying this message. The module method
    // has package access, which binds this class to the module's package.
    return Preconditions.checkNotNull(module.provideSnsWeiboDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
