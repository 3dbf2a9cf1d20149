/*
 * Creates OperateCollegeModel instances for Dagger. get builds the model with the
 * IRepositoryManager from its provider, then fills its Gson and Application fields through the
 * static setters of OperateCollegeModel_MembersInjector. create bundles the three providers into a
 * factory, and newInstance gives constructor-only construction.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OperateCollegeModel_Factory implements Factory<OperateCollegeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OperateCollegeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OperateCollegeModel get() {
    // Constructor injection comes first and field injection second, so the model's constructor
    // cannot rely on mGson or mApplication being set. Every call produces a separate instance.
    OperateCollegeModel instance = new OperateCollegeModel(repositoryManagerProvider.get());
    OperateCollegeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OperateCollegeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OperateCollegeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OperateCollegeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This gives no field injection, so the Gson and Application fields stay null on the returned
   * model.
   */
  public static OperateCollegeModel newInstance(IRepositoryManager repositoryManager) {
    return new OperateCollegeModel(repositoryManager);
  }
}
