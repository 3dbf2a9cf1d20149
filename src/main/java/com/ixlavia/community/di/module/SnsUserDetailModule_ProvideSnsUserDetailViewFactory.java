/*
 * Supplies the SnsUserDetailContract.View kept by an SnsUserDetailModule. get() delegates to the
 * static provideSnsUserDetailView, so any caller using either path receives the same reference the
 * module was constructed with.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsUserDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnsUserDetailModule_ProvideSnsUserDetailViewFactory implements Factory<SnsUserDetailContract.View> {
  private final SnsUserDetailModule module;

  public SnsUserDetailModule_ProvideSnsUserDetailViewFactory(SnsUserDetailModule module) {
    this.module = module;
  }

  @Override
  public SnsUserDetailContract.View get() {
    return provideSnsUserDetailView(module);
  }

  public static SnsUserDetailModule_ProvideSnsUserDetailViewFactory create(
      SnsUserDetailModule module) {
    return new SnsUserDetailModule_ProvideSnsUserDetailViewFactory(module);
  }

  public static SnsUserDetailContract.View provideSnsUserDetailView(SnsUserDetailModule module) {
    // A null view stored in the module surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSnsUserDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
