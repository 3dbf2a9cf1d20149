/*
 * Dagger factory for the group Model binding: get() obtains a SnsGroupModel from the provider,
 * hands it to the module's provideGroupModel and rejects a null result. The static create builds
 * the factory, and the static provideGroupModel runs the binding on its own.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsGroupContract;
import com.ixlavia.community.mvp.model.SnsGroupModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SnsGroupModule_ProvideGroupModelFactory
    implements Factory<SnsGroupContract.Model> {
  private final SnsGroupModule module;

  private final Provider<SnsGroupModel> modelProvider;

  public SnsGroupModule_ProvideGroupModelFactory(
      SnsGroupModule module, Provider<SnsGroupModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SnsGroupContract.Model get() {
    // The provider is consulted on every call, so reuse is up to that provider.
    return provideGroupModel(module, modelProvider.get());
  }

  public static SnsGroupModule_ProvideGroupModelFactory create(
      SnsGroupModule module, Provider<SnsGroupModel> modelProvider) {
    return new SnsGroupModule_ProvideGroupModelFactory(module, modelProvider);
  }

  public static SnsGroupContract.Model provideGroupModel(
      SnsGroupModule instance, SnsGroupModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGroupModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
