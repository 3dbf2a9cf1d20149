/*
 * Dagger factory for the chat fragment's contract Model. get() asks the provider for a
 * ChatFraModel, routes it through ChatFraModule.provideChatFraModel and returns the result once it
 * is known to be non-null.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.ChatFraContract;
import com.ixlavia.im.mvp.model.ChatFraModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatFraModule_ProvideChatFraModelFactory implements Factory<ChatFraContract.Model> {
  private final ChatFraModule module;

  private final Provider<ChatFraModel> modelProvider;

  public ChatFraModule_ProvideChatFraModelFactory(
      ChatFraModule module, Provider<ChatFraModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChatFraContract.Model get() {
    // No caching happens here: each call asks modelProvider again.
    return provideChatFraModel(module, modelProvider.get());
  }

  public static ChatFraModule_ProvideChatFraModelFactory create(
      ChatFraModule module, Provider<ChatFraModel> modelProvider) {
    return new ChatFraModule_ProvideChatFraModelFactory(module, modelProvider);
  }

  public static ChatFraContract.Model provideChatFraModel(
      ChatFraModule module, ChatFraModel model) {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(
        module.provideChatFraModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
