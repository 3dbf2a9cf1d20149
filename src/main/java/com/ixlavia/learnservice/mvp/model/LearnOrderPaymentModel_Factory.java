/*
 * Creates LearnOrderPaymentModel objects for Dagger. The repository manager provider feeds the
 * constructor, and the Gson and Application providers feed the fields through
 * LearnOrderPaymentModel_MembersInjector. create builds the factory from the three providers,
 * while newInstance skips field injection entirely.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnOrderPaymentModel_Factory implements Factory<LearnOrderPaymentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnOrderPaymentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every call pulls fresh values from all three providers and yields a distinct model. Field
   * injection follows construction because it writes into the object the constructor just made.
   */
  @Override
  public LearnOrderPaymentModel get() {
    LearnOrderPaymentModel instance = new LearnOrderPaymentModel(repositoryManagerProvider.get());
    LearnOrderPaymentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnOrderPaymentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnOrderPaymentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnOrderPaymentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the repository manager is set here; mGson and mApplication remain null.
   */
  public static LearnOrderPaymentModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnOrderPaymentModel(repositoryManager);
  }
}
