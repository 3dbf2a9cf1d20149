/*
 * Dagger factory that yields LiveActionContract.Model by taking a LiveActionModel from its
 * provider and passing it through LiveActionModule's provides method. This class keeps no instance
 * between calls, so each get call repeats both steps and can return a different model object.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveActionContract;
import com.ixlavia.live.mvp.model.LiveActionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveActionModule_ProvideLiveActionActivityModelFactory implements Factory<LiveActionContract.Model> {
  private final LiveActionModule module;

  private final Provider<LiveActionModel> modelProvider;

  public LiveActionModule_ProvideLiveActionActivityModelFactory(LiveActionModule module,
      Provider<LiveActionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LiveActionContract.Model get() {
    return provideLiveActionActivityModel(module, modelProvider.get());
  }

  public static LiveActionModule_ProvideLiveActionActivityModelFactory create(
      LiveActionModule module, Provider<LiveActionModel> modelProvider) {
    return new LiveActionModule_ProvideLiveActionActivityModelFactory(module, modelProvider);
  }

  public static LiveActionContract.Model provideLiveActionActivityModel(LiveActionModule module,
      LiveActionModel model) {
    // Throws NullPointerException with this message if the module hands back null, since the
    // binding is not declared @Nullable.
    return Preconditions.checkNotNull(
        module.provideLiveActionActivityModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
