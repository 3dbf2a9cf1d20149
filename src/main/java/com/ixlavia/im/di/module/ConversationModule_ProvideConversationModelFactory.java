/*
 * Dagger factory for ConversationContract.Model. get() takes a ConversationModel from
 * modelProvider, passes it to ConversationModule.provideConversationModel and null-checks the
 * answer before returning it. The static create and provide methods let callers build the factory
 * or run that single step directly.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.ConversationContract;
import com.ixlavia.im.mvp.model.ConversationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideConversationModelFactory implements Factory<ConversationContract.Model> {
  private final ConversationModule module;

  private final Provider<ConversationModel> modelProvider;

  public ConversationModule_ProvideConversationModelFactory(
      ConversationModule module, Provider<ConversationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConversationContract.Model get() {
    // Each call asks the provider again; no instance is stored here.
    return provideConversationModel(module, modelProvider.get());
  }

  public static ConversationModule_ProvideConversationModelFactory create(
      ConversationModule module, Provider<ConversationModel> modelProvider) {
    return new ConversationModule_ProvideConversationModelFactory(module, modelProvider);
  }

  public static ConversationContract.Model provideConversationModel(
      ConversationModule module, ConversationModel model) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideConversationModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
