/*
 * Dagger factory that hands out the group chat View held by GroupChatModule. It runs the module's
 * provide method and a null check on every get().
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.GroupChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupChatModule_ProvideGroupChatViewFactory implements Factory<GroupChatContract.View> {
  private final GroupChatModule module;

  public GroupChatModule_ProvideGroupChatViewFactory(GroupChatModule module) {
    this.module = module;
  }

  @Override
  public GroupChatContract.View get() {
    return provideGroupChatView(module);
  }

  public static GroupChatModule_ProvideGroupChatViewFactory create(GroupChatModule module) {
    return new GroupChatModule_ProvideGroupChatViewFactory(module);
  }

  public static GroupChatContract.View provideGroupChatView(GroupChatModule module) {
    // A null View in the module surfaces here as NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGroupChatView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
