/*
 * Dagger factory for IMChatRecordSelectTeacherContract.Model. get() obtains an
 * IMChatRecordSelectTeacherModel from modelProvider, hands it to the module's provide method and
 * returns the result after a null check. create builds the factory from a module and a provider,
 * while the static provide method runs the single step with a model already in hand.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.IMChatRecordSelectTeacherContract;
import com.ixlavia.im.mvp.model.IMChatRecordSelectTeacherModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IMChatRecordSelectTeacherModule_ProvideIMChatRecordSelectTeacherModelFactory implements Factory<IMChatRecordSelectTeacherContract.Model> {
  private final IMChatRecordSelectTeacherModule module;

  private final Provider<IMChatRecordSelectTeacherModel> modelProvider;

  public IMChatRecordSelectTeacherModule_ProvideIMChatRecordSelectTeacherModelFactory(
      IMChatRecordSelectTeacherModule module, Provider<IMChatRecordSelectTeacherModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IMChatRecordSelectTeacherContract.Model get() {
    // modelProvider.get() runs on each call, so this class keeps no Model between calls.
    return provideIMChatRecordSelectTeacherModel(module, modelProvider.get());
  }

  public static IMChatRecordSelectTeacherModule_ProvideIMChatRecordSelectTeacherModelFactory create(
      IMChatRecordSelectTeacherModule module,
      Provider<IMChatRecordSelectTeacherModel> modelProvider) {
    return new IMChatRecordSelectTeacherModule_ProvideIMChatRecordSelectTeacherModelFactory(
        module, modelProvider);
  }

  public static IMChatRecordSelectTeacherContract.Model provideIMChatRecordSelectTeacherModel(
      IMChatRecordSelectTeacherModule module, IMChatRecordSelectTeacherModel model) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never receive a null Model.
    return Preconditions.checkNotNull(
        module.provideIMChatRecordSelectTeacherModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
