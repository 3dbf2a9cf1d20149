/*
 * Dagger factory for the post detail View binding: get() delegates to the static
 * provideSnsPostDetailView, which reads the module's View and throws if it is null. The static
 * create builds the factory.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsPostDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsPostDetailModule_ProvideSnsPostDetailViewFactory
    implements Factory<SnsPostDetailContract.View> {
  private final SnsPostDetailModule module;

  public SnsPostDetailModule_ProvideSnsPostDetailViewFactory(SnsPostDetailModule module) {
    this.module = module;
  }

  @Override
  public SnsPostDetailContract.View get() {
    return provideSnsPostDetailView(module);
  }

  public static SnsPostDetailModule_ProvideSnsPostDetailViewFactory create(
      SnsPostDetailModule module) {
    return new SnsPostDetailModule_ProvideSnsPostDetailViewFactory(module);
  }

  public static SnsPostDetailContract.View provideSnsPostDetailView(SnsPostDetailModule instance) {
    // A module built with a null View fails here with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideSnsPostDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
