/*
 * Dagger factory that yields the chat fragment View stored in ChatFraModule. Both get() and the
 * static helper end in the same null-checked call to provideChatFraView.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.ChatFraContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatFraModule_ProvideChatFraViewFactory implements Factory<ChatFraContract.View> {
  private final ChatFraModule module;

  public ChatFraModule_ProvideChatFraViewFactory(ChatFraModule module) {
    this.module = module;
  }

  @Override
  public ChatFraContract.View get() {
    return provideChatFraView(module);
  }

  public static ChatFraModule_ProvideChatFraViewFactory create(ChatFraModule module) {
    return new ChatFraModule_ProvideChatFraViewFactory(module);
  }

  public static ChatFraContract.View provideChatFraView(ChatFraModule module) {
    // Fails with NullPointerException here when the module holds a null View.
    return Preconditions.checkNotNull(
        module.provideChatFraView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
