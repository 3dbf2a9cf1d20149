/*
 * Dagger factory that hands out the view kept in a LiveNumberModule, re-checking it for null on
 * each get call and throwing NullPointerException when it is absent.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveNumberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveNumberModule_ProvideliveNumberViewFactory implements Factory<LiveNumberContract.View> {
  private final LiveNumberModule module;

  public LiveNumberModule_ProvideliveNumberViewFactory(LiveNumberModule module) {
    this.module = module;
  }

  @Override
  public LiveNumberContract.View get() {
    return provideliveNumberView(module);
  }

  public static LiveNumberModule_ProvideliveNumberViewFactory create(LiveNumberModule module) {
    return new LiveNumberModule_ProvideliveNumberViewFactory(module);
  }

  /**
   * Usable without a factory instance; it applies the same null check to the module's view.
   */
  public static LiveNumberContract.View provideliveNumberView(LiveNumberModule module) {
    return Preconditions.checkNotNull(
        module.provideliveNumberView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
