/*
 * Supplies LiveStudyMainContract.Model by fetching a LiveStudyMainModel from modelProvider and
 * handing it to LiveStudyMainModule.provideLiveStudyMainActivityModel, which returns it unchanged
 * as the Model. The static helper wraps that call in a null check, so a null model surfaces as a
 * NullPointerException when get() runs.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveStudyMainContract;
import com.ixlavia.live.mvp.model.LiveStudyMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveStudyMainModule_ProvideLiveStudyMainActivityModelFactory implements Factory<LiveStudyMainContract.Model> {
  private final LiveStudyMainModule module;

  private final Provider<LiveStudyMainModel> modelProvider;

  public LiveStudyMainModule_ProvideLiveStudyMainActivityModelFactory(LiveStudyMainModule module,
      Provider<LiveStudyMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LiveStudyMainContract.Model get() {
    // Resolves the concrete model first and then runs the module method. The provider is called
    // again on every get().
    return provideLiveStudyMainActivityModel(module, modelProvider.get());
  }

  public static LiveStudyMainModule_ProvideLiveStudyMainActivityModelFactory create(
      LiveStudyMainModule module, Provider<LiveStudyMainModel> modelProvider) {
    return new LiveStudyMainModule_ProvideLiveStudyMainActivityModelFactory(module, modelProvider);
  }

  public static LiveStudyMainContract.Model provideLiveStudyMainActivityModel(
      LiveStudyMainModule instance, LiveStudyMainModel model) {
    return Preconditions.checkNotNull(
        instance.provideLiveStudyMainActivityModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
