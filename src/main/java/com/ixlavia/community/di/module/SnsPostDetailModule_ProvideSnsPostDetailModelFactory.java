/*
 * Dagger factory for the post detail Model binding: get() takes a SnsPostDetailModel from the
 * provider, passes it to the module's provideSnsPostDetailModel and rejects a null result. The
 * static create builds the factory, and the static provideSnsPostDetailModel runs the binding
 * without one.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsPostDetailContract;
import com.ixlavia.community.mvp.model.SnsPostDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SnsPostDetailModule_ProvideSnsPostDetailModelFactory
    implements Factory<SnsPostDetailContract.Model> {
  private final SnsPostDetailModule module;

  private final Provider<SnsPostDetailModel> modelProvider;

  public SnsPostDetailModule_ProvideSnsPostDetailModelFactory(
      SnsPostDetailModule module, Provider<SnsPostDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SnsPostDetailContract.Model get() {
    // Each call queries the provider again, so whether instances are reused depends on that
    // provider.
    return provideSnsPostDetailModel(module, modelProvider.get());
  }

  public static SnsPostDetailModule_ProvideSnsPostDetailModelFactory create(
      SnsPostDetailModule module, Provider<SnsPostDetailModel> modelProvider) {
    return new SnsPostDetailModule_ProvideSnsPostDetailModelFactory(module, modelProvider);
  }

  public static SnsPostDetailContract.Model provideSnsPostDetailModel(
      SnsPostDetailModule instance, SnsPostDetailModel model) {
    // A null from the module throws NullPointerException with this message rather than reaching
    // the injection site.
    return Preconditions.checkNotNull(
        instance.provideSnsPostDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
