/*
 * Supplies LearnOrderSonBillModel instances to Dagger. The constructor receives the repository
 * manager, after which Gson and Application are placed into the fields using
 * LearnOrderSonBillModel_MembersInjector. create packages the three providers into a factory, and
 * newInstance offers construction without field injection.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnOrderSonBillModel_Factory implements Factory<LearnOrderSonBillModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnOrderSonBillModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Queries each provider anew per call, so two calls give two separate models. The order is
   * fixed: construct the model, then inject Gson, then inject Application.
   */
  @Override
  public LearnOrderSonBillModel get() {
    LearnOrderSonBillModel instance = new LearnOrderSonBillModel(repositoryManagerProvider.get());
    LearnOrderSonBillModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnOrderSonBillModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnOrderSonBillModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnOrderSonBillModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication null, since no field injection happens here.
   */
  public static LearnOrderSonBillModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnOrderSonBillModel(repositoryManager);
  }
}
