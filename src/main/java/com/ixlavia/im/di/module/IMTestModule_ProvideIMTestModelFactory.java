/*
 * Dagger factory for the IMTest Model. get() takes an IMTestModel from the injected provider,
 * passes it through IMTestModule.provideIMTestModel and rejects a null result. The static create
 * and provideIMTestModel methods let callers build the factory, or apply the provision, without an
 * existing factory instance.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.IMTestContract;
import com.ixlavia.im.mvp.model.IMTestModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IMTestModule_ProvideIMTestModelFactory implements Factory<IMTestContract.Model> {
  private final IMTestModule module;

  private final Provider<IMTestModel> modelProvider;

  public IMTestModule_ProvideIMTestModelFactory(
      IMTestModule module, Provider<IMTestModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IMTestContract.Model get() {
    // modelProvider.get() is called again on every get(); whether it returns the same object
    // depends on how that provider is scoped.
    return provideIMTestModel(module, modelProvider.get());
  }

  public static IMTestModule_ProvideIMTestModelFactory create(
      IMTestModule module, Provider<IMTestModel> modelProvider) {
    return new IMTestModule_ProvideIMTestModelFactory(module, modelProvider);
  }

  public static IMTestContract.Model provideIMTestModel(IMTestModule instance, IMTestModel model) {
    // checkNotNull throws with this message if the module returns null, because the provides
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideIMTestModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
