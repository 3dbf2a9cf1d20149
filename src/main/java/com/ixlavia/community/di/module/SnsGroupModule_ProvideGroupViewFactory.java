/*
 * Dagger factory for the group View binding: get() delegates to the static provideGroupView, which
 * returns the module's stored View and rejects null.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsGroupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsGroupModule_ProvideGroupViewFactory implements Factory<SnsGroupContract.View> {
  private final SnsGroupModule module;

  public SnsGroupModule_ProvideGroupViewFactory(SnsGroupModule module) {
    this.module = module;
  }

  @Override
  public SnsGroupContract.View get() {
    return provideGroupView(module);
  }

  public static SnsGroupModule_ProvideGroupViewFactory create(SnsGroupModule module) {
    return new SnsGroupModule_ProvideGroupViewFactory(module);
  }

  public static SnsGroupContract.View provideGroupView(SnsGroupModule instance) {
    // A module built with a null View fails here with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideGroupView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
