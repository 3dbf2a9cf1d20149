/*
 * Supplies SnsWeibaDetailContract.Model by taking a SnsWeibaDetailModel from its provider and
 * running it through the module's provideWeibaDetailModel. That method returns the argument
 * unchanged as the contract interface.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsWeibaDetailContract;
import com.ixlavia.community.mvp.model.SnsWeibaDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnsWeibaDetailModule_ProvideWeibaDetailModelFactory implements Factory<SnsWeibaDetailContract.Model> {
  private final SnsWeibaDetailModule module;

  // Consulted on every get() without any caching in this class, so whether the model is shared is
  // up to this provider.
  private final Provider<SnsWeibaDetailModel> modelProvider;

  public SnsWeibaDetailModule_ProvideWeibaDetailModelFactory(SnsWeibaDetailModule module,
      Provider<SnsWeibaDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SnsWeibaDetailContract.Model get() {
    return provideWeibaDetailModel(module, modelProvider.get());
  }

  public static SnsWeibaDetailModule_ProvideWeibaDetailModelFactory create(
      SnsWeibaDetailModule module, Provider<SnsWeibaDetailModel> modelProvider) {
    return new SnsWeibaDetailModule_ProvideWeibaDetailModelFactory(module, modelProvider);
  }

  public static SnsWeibaDetailContract.Model provideWeibaDetailModel(SnsWeibaDetailModule module,
      SnsWeibaDetailModel model) {
    // A null result throws a NullPointerException with the message shown. The package-private
    // module method requires this factory to stay in the module's package.
    return Preconditions.checkNotNull(module.provideWeibaDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
