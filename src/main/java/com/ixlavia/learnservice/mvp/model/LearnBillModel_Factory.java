/*
 * Builds LearnBillModel for Dagger: the repository manager is passed to the constructor, then Gson
 * and Application are filled in through the members injector. The providers are stored at creation
 * and queried again on every get call.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnBillModel_Factory implements Factory<LearnBillModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnBillModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearnBillModel get() {
    // The constructor runs before field injection, which needs an instance; every get returns a
    // new model, since this factory caches nothing.
    LearnBillModel instance = new LearnBillModel(repositoryManagerProvider.get());
    LearnBillModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnBillModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnBillModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnBillModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the Gson and Application fields stay null unless injected
   * afterwards.
   */
  public static LearnBillModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnBillModel(repositoryManager);
  }
}
