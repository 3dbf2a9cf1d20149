/*
 * Dagger factory that builds LiveNumberContract.Model on demand: get fetches a LiveNumberModel
 * from its provider, then calls the module's provides method on it. Nothing is stored between
 * calls, so two get calls can yield two model objects.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveNumberContract;
import com.ixlavia.live.mvp.model.LiveNumberModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveNumberModule_ProvideliveNumberModelFactory implements Factory<LiveNumberContract.Model> {
  private final LiveNumberModule module;

  private final Provider<LiveNumberModel> modelProvider;

  public LiveNumberModule_ProvideliveNumberModelFactory(LiveNumberModule module,
      Provider<LiveNumberModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LiveNumberContract.Model get() {
    return provideliveNumberModel(module, modelProvider.get());
  }

  public static LiveNumberModule_ProvideliveNumberModelFactory create(LiveNumberModule module,
      Provider<LiveNumberModel> modelProvider) {
    return new LiveNumberModule_ProvideliveNumberModelFactory(module, modelProvider);
  }

  public static LiveNumberContract.Model provideliveNumberModel(LiveNumberModule module,
      LiveNumberModel model) {
    // If provideliveNumberModel returns null, this throws NullPointerException carrying the
    // message, since the binding is non-nullable.
    return Preconditions.checkNotNull(
        module.provideliveNumberModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
