/*
 * Dagger factory for the community Model binding: get() first takes a SnsCommunityModel from the
 * held provider, then runs it through the module's provide method and rejects a null result. The
 * static create builds the factory, and provideCommunityModel runs the binding without any factory
 * instance.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsCommunityContract;
import com.ixlavia.community.mvp.model.SnsCommunityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SnsCommunityModule_ProvideCommunityModelFactory implements Factory<SnsCommunityContract.Model> {
  private final SnsCommunityModule module;

  private final Provider<SnsCommunityModel> modelProvider;

  public SnsCommunityModule_ProvideCommunityModelFactory(
      SnsCommunityModule module, Provider<SnsCommunityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SnsCommunityContract.Model get() {
    // The provider is queried on every call, so whether instances are reused depends on how that
    // provider was built.
    return provideCommunityModel(module, modelProvider.get());
  }

  public static SnsCommunityModule_ProvideCommunityModelFactory create(
      SnsCommunityModule module, Provider<SnsCommunityModel> modelProvider) {
    return new SnsCommunityModule_ProvideCommunityModelFactory(module, modelProvider);
  }

  public static SnsCommunityContract.Model provideCommunityModel(
      SnsCommunityModule instance, SnsCommunityModel model) {
    // A null from the module throws NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideCommunityModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
