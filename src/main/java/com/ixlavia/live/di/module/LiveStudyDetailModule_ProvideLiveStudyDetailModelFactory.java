/*
 * Supplies the LiveStudyDetailContract.Model binding. It pulls a LiveStudyDetailModel from its
 * provider and passes it through the module's provideLiveStudyDetailModel method. The static
 * provideLiveStudyDetailModel helper makes that call and turns a null result into a
 * NullPointerException, so get() never hands back null.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveStudyDetailContract;
import com.ixlavia.live.mvp.model.LiveStudyDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveStudyDetailModule_ProvideLiveStudyDetailModelFactory implements Factory<LiveStudyDetailContract.Model> {
  private final LiveStudyDetailModule module;

  private final Provider<LiveStudyDetailModel> modelProvider;

  public LiveStudyDetailModule_ProvideLiveStudyDetailModelFactory(LiveStudyDetailModule module,
      Provider<LiveStudyDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LiveStudyDetailContract.Model get() {
    // Each call asks modelProvider for a model, so whether the same instance comes back depends on
    // how that provider is scoped.
    return provideLiveStudyDetailModel(module, modelProvider.get());
  }

  public static LiveStudyDetailModule_ProvideLiveStudyDetailModelFactory create(
      LiveStudyDetailModule module, Provider<LiveStudyDetailModel> modelProvider) {
    return new LiveStudyDetailModule_ProvideLiveStudyDetailModelFactory(module, modelProvider);
  }

  public static LiveStudyDetailContract.Model provideLiveStudyDetailModel(
      LiveStudyDetailModule instance, LiveStudyDetailModel model) {
    // Preconditions.checkNotNull throws with this message when the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideLiveStudyDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
