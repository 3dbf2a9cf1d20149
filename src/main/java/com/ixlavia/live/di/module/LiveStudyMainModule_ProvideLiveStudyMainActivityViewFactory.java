/*
 * Supplies LiveStudyMainContract.View by reading the view stored in the held LiveStudyMainModule,
 * which it received in its constructor. If that stored view is null,
 * provideLiveStudyMainActivityView throws instead of returning null.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveStudyMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveStudyMainModule_ProvideLiveStudyMainActivityViewFactory implements Factory<LiveStudyMainContract.View> {
  private final LiveStudyMainModule module;

  public LiveStudyMainModule_ProvideLiveStudyMainActivityViewFactory(LiveStudyMainModule module) {
    this.module = module;
  }

  @Override
  public LiveStudyMainContract.View get() {
    // Does no scoping or caching of its own, so each call reads the module's field again.
    return provideLiveStudyMainActivityView(module);
  }

  public static LiveStudyMainModule_ProvideLiveStudyMainActivityViewFactory create(
      LiveStudyMainModule module) {
    return new LiveStudyMainModule_ProvideLiveStudyMainActivityViewFactory(module);
  }

  public static LiveStudyMainContract.View provideLiveStudyMainActivityView(
      LiveStudyMainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLiveStudyMainActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
