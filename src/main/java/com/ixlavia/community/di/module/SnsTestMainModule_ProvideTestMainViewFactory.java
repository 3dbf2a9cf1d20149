/*
 * Returns the SnsTestMainContract.View stored in an SnsTestMainModule. The instance method get()
 * and the static provideTestMainView both go through the module, so every call gives back whatever
 * reference the module was built with.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsTestMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnsTestMainModule_ProvideTestMainViewFactory implements Factory<SnsTestMainContract.View> {
  private final SnsTestMainModule module;

  public SnsTestMainModule_ProvideTestMainViewFactory(SnsTestMainModule module) {
    this.module = module;
  }

  @Override
  public SnsTestMainContract.View get() {
    return provideTestMainView(module);
  }

  public static SnsTestMainModule_ProvideTestMainViewFactory create(SnsTestMainModule module) {
    return new SnsTestMainModule_ProvideTestMainViewFactory(module);
  }

  public static SnsTestMainContract.View provideTestMainView(SnsTestMainModule module) {
    // A module built with a null view fails here with a NullPointerException, not later in the
    // consumer.
    return Preconditions.checkNotNull(module.provideTestMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
