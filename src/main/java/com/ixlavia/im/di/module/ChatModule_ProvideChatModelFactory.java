/*
 * Dagger factory that builds ChatContract.Model. get() fetches a ChatModel from modelProvider and
 * passes it to ChatModule.provideChatModel, whose result must be non-null.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.ChatContract;
import com.ixlavia.im.mvp.model.ChatModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatModelFactory implements Factory<ChatContract.Model> {
  private final ChatModule module;

  private final Provider<ChatModel> modelProvider;

  public ChatModule_ProvideChatModelFactory(
      ChatModule module, Provider<ChatModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChatContract.Model get() {
    // The provider is queried on every call, so this class keeps no instance between calls.
    return provideChatModel(module, modelProvider.get());
  }

  public static ChatModule_ProvideChatModelFactory create(
      ChatModule module, Provider<ChatModel> modelProvider) {
    return new ChatModule_ProvideChatModelFactory(module, modelProvider);
  }

  public static ChatContract.Model provideChatModel(ChatModule module, ChatModel model) {
    // A null return is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideChatModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
