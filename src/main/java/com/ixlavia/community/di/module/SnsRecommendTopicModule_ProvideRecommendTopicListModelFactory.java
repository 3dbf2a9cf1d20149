/*
 * Dagger factory for the recommended topic Model binding: get() takes a SnsRecommendTopicModel
 * from the held provider, passes it through the module's provideRecommendTopicListModel and
 * rejects a null result. The static create builds the factory, and the static
 * provideRecommendTopicListModel runs the binding without one.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsRecommendTopicContract;
import com.ixlavia.community.mvp.model.SnsRecommendTopicModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SnsRecommendTopicModule_ProvideRecommendTopicListModelFactory
    implements Factory<SnsRecommendTopicContract.Model> {
  private final SnsRecommendTopicModule module;

  private final Provider<SnsRecommendTopicModel> modelProvider;

  public SnsRecommendTopicModule_ProvideRecommendTopicListModelFactory(
      SnsRecommendTopicModule module, Provider<SnsRecommendTopicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SnsRecommendTopicContract.Model get() {
    // The provider is asked again on every call, so whether one model instance is reused depends
    // on how that provider was built.
    return provideRecommendTopicListModel(module, modelProvider.get());
  }

  public static SnsRecommendTopicModule_ProvideRecommendTopicListModelFactory create(
      SnsRecommendTopicModule module, Provider<SnsRecommendTopicModel> modelProvider) {
    return new SnsRecommendTopicModule_ProvideRecommendTopicListModelFactory(
        module, modelProvider);
  }

  public static SnsRecommendTopicContract.Model provideRecommendTopicListModel(
      SnsRecommendTopicModule instance, SnsRecommendTopicModel model) {
    // If the module returns null, this throws NullPointerException with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(
        instance.provideRecommendTopicListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
