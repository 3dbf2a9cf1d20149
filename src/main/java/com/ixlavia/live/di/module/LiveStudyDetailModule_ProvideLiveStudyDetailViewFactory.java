/*
 * Supplies the LiveStudyDetailContract.View binding by asking the held LiveStudyDetailModule for
 * its view, and needs no other provider. A null view from the module makes
 * provideLiveStudyDetailView throw instead of returning.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveStudyDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveStudyDetailModule_ProvideLiveStudyDetailViewFactory implements Factory<LiveStudyDetailContract.View> {
  private final LiveStudyDetailModule module;

  public LiveStudyDetailModule_ProvideLiveStudyDetailViewFactory(LiveStudyDetailModule module) {
    this.module = module;
  }

  @Override
  public LiveStudyDetailContract.View get() {
    return provideLiveStudyDetailView(module);
  }

  public static LiveStudyDetailModule_ProvideLiveStudyDetailViewFactory create(
      LiveStudyDetailModule module) {
    return new LiveStudyDetailModule_ProvideLiveStudyDetailViewFactory(module);
  }

  public static LiveStudyDetailContract.View provideLiveStudyDetailView(
      LiveStudyDetailModule instance) {
    // The module method runs on every get(), since this factory keeps no cached value.
    return Preconditions.checkNotNull(
        instance.provideLiveStudyDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
