/*
 * Dagger factory for LiveDetailContract.Model. On each get call it pulls a fresh LiveDetailModel
 * from modelProvider, runs it through LiveDetailModule.provideLiveDetailModel, and keeps no copy,
 * so any reuse has to come from outside this class.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveDetailContract;
import com.ixlavia.live.mvp.model.LiveDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveDetailModule_ProvideLiveDetailModelFactory implements Factory<LiveDetailContract.Model> {
  private final LiveDetailModule module;

  private final Provider<LiveDetailModel> modelProvider;

  public LiveDetailModule_ProvideLiveDetailModelFactory(LiveDetailModule module,
      Provider<LiveDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LiveDetailContract.Model get() {
    return provideLiveDetailModel(module, modelProvider.get());
  }

  public static LiveDetailModule_ProvideLiveDetailModelFactory create(LiveDetailModule module,
      Provider<LiveDetailModel> modelProvider) {
    return new LiveDetailModule_ProvideLiveDetailModelFactory(module, modelProvider);
  }

  public static LiveDetailContract.Model provideLiveDetailModel(LiveDetailModule module,
      LiveDetailModel model) {
    // A null from the module fails here with NullPointerException and this message, rather than
    // reaching the code that asked for the model.
    return Preconditions.checkNotNull(
        module.provideLiveDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
