/*
 * Dagger factory for the focus Model binding: get() pulls a SnsFocusModel from the provider,
 * passes it through the module's provideFocusModel and rejects null. The static create builds the
 * factory, and the static provideFocusModel performs the binding without one.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsFocusContract;
import com.ixlavia.community.mvp.model.SnsFocusModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SnsFocusModule_ProvideFocusModelFactory
    implements Factory<SnsFocusContract.Model> {
  private final SnsFocusModule module;

  private final Provider<SnsFocusModel> modelProvider;

  public SnsFocusModule_ProvideFocusModelFactory(
      SnsFocusModule module, Provider<SnsFocusModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SnsFocusContract.Model get() {
    // A fresh provider lookup happens on each get(); reuse depends on that provider.
    return provideFocusModel(module, modelProvider.get());
  }

  public static SnsFocusModule_ProvideFocusModelFactory create(
      SnsFocusModule module, Provider<SnsFocusModel> modelProvider) {
    return new SnsFocusModule_ProvideFocusModelFactory(module, modelProvider);
  }

  public static SnsFocusContract.Model provideFocusModel(
      SnsFocusModule instance, SnsFocusModel model) {
    // A null from the module raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideFocusModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
