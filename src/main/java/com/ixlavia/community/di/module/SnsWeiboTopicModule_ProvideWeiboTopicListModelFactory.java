/*
 * A Dagger factory for the SnsWeiboTopicContract.Model binding. Each get() takes an
 * SnsWeiboTopicModel from the provider it holds and passes it to the module's
 * provideWeiboTopicListModel. A null result is rejected instead of being returned.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsWeiboTopicContract;
import com.ixlavia.community.mvp.model.SnsWeiboTopicModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SnsWeiboTopicModule_ProvideWeiboTopicListModelFactory implements Factory<SnsWeiboTopicContract.Model> {
  private final SnsWeiboTopicModule module;

  private final Provider<SnsWeiboTopicModel> modelProvider;

  public SnsWeiboTopicModule_ProvideWeiboTopicListModelFactory(
      SnsWeiboTopicModule module, Provider<SnsWeiboTopicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SnsWeiboTopicContract.Model get() {
    // The provider is asked on every get() call, so the provider's scope decides whether callers
    // share one model or get a new one each time. This factory does not decide that.
    return provideWeiboTopicListModel(module, modelProvider.get());
  }

  public static SnsWeiboTopicModule_ProvideWeiboTopicListModelFactory create(
      SnsWeiboTopicModule module, Provider<SnsWeiboTopicModel> modelProvider) {
    return new SnsWeiboTopicModule_ProvideWeiboTopicListModelFactory(module, modelProvider);
  }

  /**
   * This method is static, so code holding a module and a model can get the binding without a
   * factory instance. If the module returns null, checkNotNull throws a NullPointerException with
   * the given message.
   */
  public static SnsWeiboTopicContract.Model provideWeiboTopicListModel(
      SnsWeiboTopicModule instance, SnsWeiboTopicModel model) {
    return Preconditions.checkNotNull(
        instance.provideWeiboTopicListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
