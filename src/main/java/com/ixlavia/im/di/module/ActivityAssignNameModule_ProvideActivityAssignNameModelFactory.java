/*
 * Dagger factory that produces the assign-name contract Model. get() pulls an
 * ActivityAssignNameModel from the provider, passes it through the module's provide method and
 * rejects a null result. The static create and provide methods let callers build the factory, or
 * run that single step with a model they already hold.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.ActivityAssignNameContract;
import com.ixlavia.im.mvp.model.ActivityAssignNameModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityAssignNameModule_ProvideActivityAssignNameModelFactory implements Factory<ActivityAssignNameContract.Model> {
  private final ActivityAssignNameModule module;

  private final Provider<ActivityAssignNameModel> modelProvider;

  public ActivityAssignNameModule_ProvideActivityAssignNameModelFactory(
      ActivityAssignNameModule module, Provider<ActivityAssignNameModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ActivityAssignNameContract.Model get() {
    // This class keeps no instance, so each get() asks modelProvider again and returns whatever
    // the module hands back.
    return provideActivityAssignNameModel(module, modelProvider.get());
  }

  public static ActivityAssignNameModule_ProvideActivityAssignNameModelFactory create(
      ActivityAssignNameModule module, Provider<ActivityAssignNameModel> modelProvider) {
    return new ActivityAssignNameModule_ProvideActivityAssignNameModelFactory(module, modelProvider);
  }

  public static ActivityAssignNameContract.Model provideActivityAssignNameModel(
      ActivityAssignNameModule module, ActivityAssignNameModel model) {
    // checkNotNull throws NullPointerException with this message if the module returns null,
    // instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideActivityAssignNameModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
