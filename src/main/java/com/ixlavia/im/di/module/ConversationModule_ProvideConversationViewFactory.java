/*
 * Dagger factory that returns the View held by ConversationModule. get() and the static helper
 * share one path, which calls provideConversationView and rejects null.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.ConversationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationModule_ProvideConversationViewFactory implements Factory<ConversationContract.View> {
  private final ConversationModule module;

  public ConversationModule_ProvideConversationViewFactory(ConversationModule module) {
    this.module = module;
  }

  @Override
  public ConversationContract.View get() {
    return provideConversationView(module);
  }

  public static ConversationModule_ProvideConversationViewFactory create(ConversationModule module) {
    return new ConversationModule_ProvideConversationViewFactory(module);
  }

  public static ConversationContract.View provideConversationView(ConversationModule module) {
    // If the module's View is null, NullPointerException is thrown here at injection time, rather
    // than later when the presenter uses the View.
    return Preconditions.checkNotNull(
        module.provideConversationView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
