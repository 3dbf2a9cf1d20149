/*
 * Dagger factory for GroupChatContract.Model. get() fetches a GroupChatModel from modelProvider,
 * routes it through GroupChatModule.provideGroupChatModel and returns it after a null check.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.GroupChatContract;
import com.ixlavia.im.mvp.model.GroupChatModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupChatModule_ProvideGroupChatModelFactory implements Factory<GroupChatContract.Model> {
  private final GroupChatModule module;

  private final Provider<GroupChatModel> modelProvider;

  public GroupChatModule_ProvideGroupChatModelFactory(
      GroupChatModule module, Provider<GroupChatModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GroupChatContract.Model get() {
    // The provider is consulted on every call, and this class does not keep the result.
    return provideGroupChatModel(module, modelProvider.get());
  }

  public static GroupChatModule_ProvideGroupChatModelFactory create(
      GroupChatModule module, Provider<GroupChatModel> modelProvider) {
    return new GroupChatModule_ProvideGroupChatModelFactory(module, modelProvider);
  }

  public static GroupChatContract.Model provideGroupChatModel(
      GroupChatModule module, GroupChatModel model) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.provideGroupChatModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
