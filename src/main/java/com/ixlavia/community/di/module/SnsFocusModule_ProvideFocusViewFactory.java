/*
 * Dagger factory for the focus View binding: get() delegates to the static provideFocusView, which
 * reads the View held by the module and rejects null.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsFocusContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsFocusModule_ProvideFocusViewFactory implements Factory<SnsFocusContract.View> {
  private final SnsFocusModule module;

  public SnsFocusModule_ProvideFocusViewFactory(SnsFocusModule module) {
    this.module = module;
  }

  @Override
  public SnsFocusContract.View get() {
    return provideFocusView(module);
  }

  public static SnsFocusModule_ProvideFocusViewFactory create(SnsFocusModule module) {
    return new SnsFocusModule_ProvideFocusViewFactory(module);
  }

  public static SnsFocusContract.View provideFocusView(SnsFocusModule instance) {
    // A module built with a null View throws NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideFocusView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
