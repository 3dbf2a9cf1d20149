/*
 * Builds StudyCaseEssenceDetailModel instances for injection: get() passes the repository manager
 * to the constructor, then sets mGson and mApplication through
 * StudyCaseEssenceDetailModel_MembersInjector. Every get() call makes a new model and pulls a
 * value from each provider.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyCaseEssenceDetailModel_Factory implements Factory<StudyCaseEssenceDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public StudyCaseEssenceDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyCaseEssenceDetailModel get() {
    StudyCaseEssenceDetailModel instance =
        new StudyCaseEssenceDetailModel(repositoryManagerProvider.get());
    // Injection runs after construction, so the constructor cannot rely on either field.
    StudyCaseEssenceDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyCaseEssenceDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; they are first queried when get() runs.
   */
  public static StudyCaseEssenceDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyCaseEssenceDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, so mGson and mApplication are null on return.
   */
  public static StudyCaseEssenceDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyCaseEssenceDetailModel(repositoryManager);
  }
}
