/*
 * Dagger factory that returns the LiveStateListContract.View stored in a LiveStateListModule. The
 * view is checked for null on every get call, so a module constructed with null fails with
 * NullPointerException at injection time instead of handing null to the fragment's presenter.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveStateListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveStateListModule_ProvideLiveStateListFragmentViewFactory implements Factory<LiveStateListContract.View> {
  private final LiveStateListModule module;

  public LiveStateListModule_ProvideLiveStateListFragmentViewFactory(LiveStateListModule module) {
    this.module = module;
  }

  @Override
  public LiveStateListContract.View get() {
    return provideLiveStateListFragmentView(module);
  }

  public static LiveStateListModule_ProvideLiveStateListFragmentViewFactory create(
      LiveStateListModule module) {
    return new LiveStateListModule_ProvideLiveStateListFragmentViewFactory(module);
  }

  /**
   * Static entry point that gives the same checked result as get, without needing a factory
   * instance.
   */
  public static LiveStateListContract.View provideLiveStateListFragmentView(
      LiveStateListModule module) {
    return Preconditions.checkNotNull(
        module.provideLiveStateListFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
