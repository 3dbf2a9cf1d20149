/*
 * Dagger factory that returns the view stored in a LiveActionModule and checks it on each get
 * call. A module built with a null view makes get throw NullPointerException instead of passing
 * null on to the presenter.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveActionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveActionModule_ProvideLiveActionActivityViewFactory implements Factory<LiveActionContract.View> {
  private final LiveActionModule module;

  public LiveActionModule_ProvideLiveActionActivityViewFactory(LiveActionModule module) {
    this.module = module;
  }

  @Override
  public LiveActionContract.View get() {
    return provideLiveActionActivityView(module);
  }

  public static LiveActionModule_ProvideLiveActionActivityViewFactory create(
      LiveActionModule module) {
    return new LiveActionModule_ProvideLiveActionActivityViewFactory(module);
  }

  /**
   * The static form lets callers obtain the checked view directly from a module, without building
   * a factory.
   */
  public static LiveActionContract.View provideLiveActionActivityView(LiveActionModule module) {
    return Preconditions.checkNotNull(
        module.provideLiveActionActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
