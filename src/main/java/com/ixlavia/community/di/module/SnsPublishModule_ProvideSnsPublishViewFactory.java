/*
 * Dagger factory for the publish View binding: get() delegates to the static
 * provideSnsPublishView, which returns the module's stored View and throws if it is null.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsPublishContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsPublishModule_ProvideSnsPublishViewFactory
    implements Factory<SnsPublishContract.View> {
  private final SnsPublishModule module;

  public SnsPublishModule_ProvideSnsPublishViewFactory(SnsPublishModule module) {
    this.module = module;
  }

  @Override
  public SnsPublishContract.View get() {
    return provideSnsPublishView(module);
  }

  public static SnsPublishModule_ProvideSnsPublishViewFactory create(SnsPublishModule module) {
    return new SnsPublishModule_ProvideSnsPublishViewFactory(module);
  }

  public static SnsPublishContract.View provideSnsPublishView(SnsPublishModule instance) {
    // A module constructed with a null View throws NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideSnsPublishView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
