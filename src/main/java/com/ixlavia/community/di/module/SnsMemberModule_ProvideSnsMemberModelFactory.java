/*
 * Dagger factory for the member Model binding: get() fetches a SnsMemberModel from the held
 * provider, sends it through the module's provideSnsMemberModel and refuses null. The static
 * create builds the factory, and the static provideSnsMemberModel performs the binding without
 * one.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsMemberContract;
import com.ixlavia.community.mvp.model.SnsMemberModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SnsMemberModule_ProvideSnsMemberModelFactory
    implements Factory<SnsMemberContract.Model> {
  private final SnsMemberModule module;

  private final Provider<SnsMemberModel> modelProvider;

  public SnsMemberModule_ProvideSnsMemberModelFactory(
      SnsMemberModule module, Provider<SnsMemberModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SnsMemberContract.Model get() {
    // The provider is asked on every call, so any reuse depends on how it was built.
    return provideSnsMemberModel(module, modelProvider.get());
  }

  public static SnsMemberModule_ProvideSnsMemberModelFactory create(
      SnsMemberModule module, Provider<SnsMemberModel> modelProvider) {
    return new SnsMemberModule_ProvideSnsMemberModelFactory(module, modelProvider);
  }

  public static SnsMemberContract.Model provideSnsMemberModel(
      SnsMemberModule instance, SnsMemberModel model) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideSnsMemberModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
