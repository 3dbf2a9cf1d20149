/*
 * Dagger factory for IMChatRecordContract.Model. get() draws an IMChatRecordModel from
 * modelProvider, passes it to IMChatRecordModule.provideIMChatRecordModel and returns the result
 * only if it is non-null. The static methods offer the same construction and provide step without
 * an instance.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.IMChatRecordContract;
import com.ixlavia.im.mvp.model.IMChatRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IMChatRecordModule_ProvideIMChatRecordModelFactory implements Factory<IMChatRecordContract.Model> {
  private final IMChatRecordModule module;

  private final Provider<IMChatRecordModel> modelProvider;

  public IMChatRecordModule_ProvideIMChatRecordModelFactory(
      IMChatRecordModule module, Provider<IMChatRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IMChatRecordContract.Model get() {
    // The provider is queried on every call; nothing is cached in this factory.
    return provideIMChatRecordModel(module, modelProvider.get());
  }

  public static IMChatRecordModule_ProvideIMChatRecordModelFactory create(
      IMChatRecordModule module, Provider<IMChatRecordModel> modelProvider) {
    return new IMChatRecordModule_ProvideIMChatRecordModelFactory(module, modelProvider);
  }

  public static IMChatRecordContract.Model provideIMChatRecordModel(
      IMChatRecordModule module, IMChatRecordModel model) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideIMChatRecordModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
