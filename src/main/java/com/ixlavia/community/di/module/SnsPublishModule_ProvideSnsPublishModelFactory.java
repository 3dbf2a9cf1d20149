/*
 * Dagger factory for the publish Model binding: get() obtains a SnsPublishModel from the provider,
 * runs it through the module's provideSnsPublishModel and rejects null. The static create builds
 * the factory, and the static provideSnsPublishModel performs the binding without an instance.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsPublishContract;
import com.ixlavia.community.mvp.model.SnsPublishModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SnsPublishModule_ProvideSnsPublishModelFactory
    implements Factory<SnsPublishContract.Model> {
  private final SnsPublishModule module;

  private final Provider<SnsPublishModel> modelProvider;

  public SnsPublishModule_ProvideSnsPublishModelFactory(
      SnsPublishModule module, Provider<SnsPublishModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SnsPublishContract.Model get() {
    // The provider is called on every get(), so any reuse is up to that provider.
    return provideSnsPublishModel(module, modelProvider.get());
  }

  public static SnsPublishModule_ProvideSnsPublishModelFactory create(
      SnsPublishModule module, Provider<SnsPublishModel> modelProvider) {
    return new SnsPublishModule_ProvideSnsPublishModelFactory(module, modelProvider);
  }

  public static SnsPublishContract.Model provideSnsPublishModel(
      SnsPublishModule instance, SnsPublishModel model) {
    // A null result throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideSnsPublishModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
