/*
 * Dagger factory that turns a Provider of LiveStateListModel into LiveStateListContract.Model.
 * Each get call takes one model from the provider and passes it through LiveStateListModule, and
 * the module returns it unchanged. The factory caches nothing itself, so whether one model is
 * shared depends on what wraps it.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveStateListContract;
import com.ixlavia.live.mvp.model.LiveStateListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveStateListModule_ProvideLiveStateListFragmentModelFactory implements Factory<LiveStateListContract.Model> {
  private final LiveStateListModule module;

  private final Provider<LiveStateListModel> modelProvider;

  public LiveStateListModule_ProvideLiveStateListFragmentModelFactory(LiveStateListModule module,
      Provider<LiveStateListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LiveStateListContract.Model get() {
    return provideLiveStateListFragmentModel(module, modelProvider.get());
  }

  public static LiveStateListModule_ProvideLiveStateListFragmentModelFactory create(
      LiveStateListModule module, Provider<LiveStateListModel> modelProvider) {
    return new LiveStateListModule_ProvideLiveStateListFragmentModelFactory(module, modelProvider);
  }

  public static LiveStateListContract.Model provideLiveStateListFragmentModel(
      LiveStateListModule module, LiveStateListModel model) {
    // Guards the non-nullable binding: a null from the module throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideLiveStateListFragmentModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
