/*
 * Builds LearnNewReceiptModel instances. The repository manager provider is used for the
 * constructor, and the Gson and Application providers are applied afterwards through the members
 * injector's static setters. create turns the three providers into a factory, and newInstance
 * returns a model whose injected fields are still unset.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnNewReceiptModel_Factory implements Factory<LearnNewReceiptModel> {
  /**
   * Provides the constructor argument.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnNewReceiptModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearnNewReceiptModel get() {
    // Each get draws from all three providers and returns a new model; both fields are set only
    // after construction.
    LearnNewReceiptModel instance = new LearnNewReceiptModel(repositoryManagerProvider.get());
    LearnNewReceiptModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnNewReceiptModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnNewReceiptModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnNewReceiptModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * mGson and mApplication stay null on this model until a members injector runs.
   */
  public static LearnNewReceiptModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnNewReceiptModel(repositoryManager);
  }
}
