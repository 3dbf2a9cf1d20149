/*
 * Dagger factory that returns the chat-record View held by IMChatRecordModule. get() and the
 * static helper share one null-checked call to provideIMChatRecordView.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.IMChatRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IMChatRecordModule_ProvideIMChatRecordViewFactory implements Factory<IMChatRecordContract.View> {
  private final IMChatRecordModule module;

  public IMChatRecordModule_ProvideIMChatRecordViewFactory(IMChatRecordModule module) {
    this.module = module;
  }

  @Override
  public IMChatRecordContract.View get() {
    return provideIMChatRecordView(module);
  }

  public static IMChatRecordModule_ProvideIMChatRecordViewFactory create(IMChatRecordModule module) {
    return new IMChatRecordModule_ProvideIMChatRecordViewFactory(module);
  }

  public static IMChatRecordContract.View provideIMChatRecordView(IMChatRecordModule module) {
    // A module built with a null View makes injection fail here with NullPointerException, before
    // any presenter can receive it.
    return Preconditions.checkNotNull(
        module.provideIMChatRecordView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
