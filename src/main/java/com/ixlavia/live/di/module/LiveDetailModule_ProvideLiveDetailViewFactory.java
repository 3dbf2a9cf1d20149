/*
 * Dagger factory that reads the view held by a LiveDetailModule on every get call. A null view
 * raises NullPointerException at lookup time rather than later at first use.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveDetailModule_ProvideLiveDetailViewFactory implements Factory<LiveDetailContract.View> {
  private final LiveDetailModule module;

  public LiveDetailModule_ProvideLiveDetailViewFactory(LiveDetailModule module) {
    this.module = module;
  }

  @Override
  public LiveDetailContract.View get() {
    return provideLiveDetailView(module);
  }

  /**
   * Static creator that wraps the module; it does no work until get is called.
   */
  public static LiveDetailModule_ProvideLiveDetailViewFactory create(LiveDetailModule module) {
    return new LiveDetailModule_ProvideLiveDetailViewFactory(module);
  }

  public static LiveDetailContract.View provideLiveDetailView(LiveDetailModule module) {
    return Preconditions.checkNotNull(
        module.provideLiveDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
