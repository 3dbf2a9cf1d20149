/*
 * Hands out the SnsWeiboDetailContract.View kept by an SnsWeiboDetailModule. get() forwards to the
 * static provideSnsWeiboDetailView, so both paths return the same reference the module was
 * constructed with.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsWeiboDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnsWeiboDetailModule_ProvideSnsWeiboDetailViewFactory implements Factory<SnsWeiboDetailContract.View> {
  private final SnsWeiboDetailModule module;

  public SnsWeiboDetailModule_ProvideSnsWeiboDetailViewFactory(SnsWeiboDetailModule module) {
    this.module = module;
  }

  @Override
  public SnsWeiboDetailContract.View get() {
    return provideSnsWeiboDetailView(module);
  }

  public static SnsWeiboDetailModule_ProvideSnsWeiboDetailViewFactory create(
      SnsWeiboDetailModule module) {
    return new SnsWeiboDetailModule_ProvideSnsWeiboDetailViewFactory(module);
  }

  public static SnsWeiboDetailContract.View provideSnsWeiboDetailView(
      SnsWeiboDetailModule module) {
    // A module built with a null view surfaces here as a NullPointerException, before any consumer
    // receives the view.
    return Preconditions.checkNotNull(module.provideSnsWeiboDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
