/*
 * Dagger factory for the member View binding: get() delegates to the static provideSnsMemberView,
 * which returns the View held by the module. That static method throws when the View is null.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsMemberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsMemberModule_ProvideSnsMemberViewFactory
    implements Factory<SnsMemberContract.View> {
  private final SnsMemberModule module;

  public SnsMemberModule_ProvideSnsMemberViewFactory(SnsMemberModule module) {
    this.module = module;
  }

  @Override
  public SnsMemberContract.View get() {
    return provideSnsMemberView(module);
  }

  public static SnsMemberModule_ProvideSnsMemberViewFactory create(SnsMemberModule module) {
    return new SnsMemberModule_ProvideSnsMemberViewFactory(module);
  }

  public static SnsMemberContract.View provideSnsMemberView(SnsMemberModule instance) {
    // A module constructed with a null View throws NullPointerException at this point.
    return Preconditions.checkNotNull(
        instance.provideSnsMemberView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
