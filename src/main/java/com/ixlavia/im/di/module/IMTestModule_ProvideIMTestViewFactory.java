/*
 * Dagger factory that hands out the View stored in an IMTestModule and throws if the module holds
 * null. create and the static provideIMTestView do the same job as get() for callers that have no
 * factory instance.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.IMTestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IMTestModule_ProvideIMTestViewFactory implements Factory<IMTestContract.View> {
  private final IMTestModule module;

  public IMTestModule_ProvideIMTestViewFactory(IMTestModule module) {
    this.module = module;
  }

  @Override
  public IMTestContract.View get() {
    return provideIMTestView(module);
  }

  public static IMTestModule_ProvideIMTestViewFactory create(IMTestModule module) {
    return new IMTestModule_ProvideIMTestViewFactory(module);
  }

  public static IMTestContract.View provideIMTestView(IMTestModule instance) {
    // A null here means the module was built with a null view; injection fails at this point
    // instead of later.
    return Preconditions.checkNotNull(
        instance.provideIMTestView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
