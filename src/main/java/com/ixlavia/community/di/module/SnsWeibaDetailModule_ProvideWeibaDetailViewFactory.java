/*
 * Returns the SnsWeibaDetailContract.View held by an SnsWeibaDetailModule. Both get() and the
 * static provideWeibaDetailView read it from the module, so they always agree on the instance they
 * return.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsWeibaDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnsWeibaDetailModule_ProvideWeibaDetailViewFactory implements Factory<SnsWeibaDetailContract.View> {
  private final SnsWeibaDetailModule module;

  public SnsWeibaDetailModule_ProvideWeibaDetailViewFactory(SnsWeibaDetailModule module) {
    this.module = module;
  }

  @Override
  public SnsWeibaDetailContract.View get() {
    return provideWeibaDetailView(module);
  }

  public static SnsWeibaDetailModule_ProvideWeibaDetailViewFactory create(
      SnsWeibaDetailModule module) {
    return new SnsWeibaDetailModule_ProvideWeibaDetailViewFactory(module);
  }

  public static SnsWeibaDetailContract.View provideWeibaDetailView(SnsWeibaDetailModule module) {
    // A module holding a null view makes this call throw a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideWeibaDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
