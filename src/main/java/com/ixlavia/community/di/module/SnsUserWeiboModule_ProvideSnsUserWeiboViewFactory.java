/*
 * Gives out the SnsUserWeiboContract.View stored in an SnsUserWeiboModule. The instance method
 * get() just forwards to the static provideSnsUserWeiboView, which asks the module each time.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsUserWeiboContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnsUserWeiboModule_ProvideSnsUserWeiboViewFactory implements Factory<SnsUserWeiboContract.View> {
  private final SnsUserWeiboModule module;

  public SnsUserWeiboModule_ProvideSnsUserWeiboViewFactory(SnsUserWeiboModule module) {
    this.module = module;
  }

  @Override
  public SnsUserWeiboContract.View get() {
    return provideSnsUserWeiboView(module);
  }

  public static SnsUserWeiboModule_ProvideSnsUserWeiboViewFactory create(
      SnsUserWeiboModule module) {
    return new SnsUserWeiboModule_ProvideSnsUserWeiboViewFactory(module);
  }

  public static SnsUserWeiboContract.View provideSnsUserWeiboView(SnsUserWeiboModule module) {
    // If the module was constructed with a null view, the lookup fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideSnsUserWeiboView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
