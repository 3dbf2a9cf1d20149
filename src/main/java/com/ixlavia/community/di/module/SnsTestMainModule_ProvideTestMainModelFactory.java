/*
 * Builds the SnsTestMainContract.Model in two steps. It first pulls a SnsTestMainModel from the
 * given provider. It then passes that model through the module's provideTestMainModel, which
 * returns the same object typed as the Model interface.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsTestMainContract;
import com.ixlavia.community.mvp.model.SnsTestMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnsTestMainModule_ProvideTestMainModelFactory implements Factory<SnsTestMainContract.Model> {
  private final SnsTestMainModule module;

  // This provider is asked again on every get(), so whether callers share one model is decided by
  // the provider, not by this factory.
  private final Provider<SnsTestMainModel> modelProvider;

  public SnsTestMainModule_ProvideTestMainModelFactory(SnsTestMainModule module,
      Provider<SnsTestMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SnsTestMainContract.Model get() {
    return provideTestMainModel(module, modelProvider.get());
  }

  public static SnsTestMainModule_ProvideTestMainModelFactory create(SnsTestMainModule module,
      Provider<SnsTestMainModel> modelProvider) {
    return new SnsTestMainModule_ProvideTestMainModelFactory(module, modelProvider);
  }

  public static SnsTestMainContract.Model provideTestMainModel(SnsTestMainModule module,
      SnsTestMainModel model) {
    // The module method has package access, so this factory has to stay in the module's package. A
    // null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTestMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
