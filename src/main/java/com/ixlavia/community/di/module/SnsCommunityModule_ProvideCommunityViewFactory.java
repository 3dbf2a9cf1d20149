/*
 * Dagger factory for the community View binding: get() returns the View stored in the module. The
 * static provideCommunityView does the same lookup without a factory instance and throws if the
 * View is null.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsCommunityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsCommunityModule_ProvideCommunityViewFactory
    implements Factory<SnsCommunityContract.View> {
  private final SnsCommunityModule module;

  public SnsCommunityModule_ProvideCommunityViewFactory(SnsCommunityModule module) {
    this.module = module;
  }

  @Override
  public SnsCommunityContract.View get() {
    return provideCommunityView(module);
  }

  public static SnsCommunityModule_ProvideCommunityViewFactory create(SnsCommunityModule module) {
    return new SnsCommunityModule_ProvideCommunityViewFactory(module);
  }

  public static SnsCommunityContract.View provideCommunityView(SnsCommunityModule instance) {
    // A module constructed with a null View fails here with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideCommunityView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
