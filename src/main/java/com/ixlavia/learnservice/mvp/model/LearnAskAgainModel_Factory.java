/*
 * Builds LearnAskAgainModel for Dagger: the repository manager goes to the constructor, then Gson
 * and Application are set through the members injector. Providers are kept from creation and
 * queried again on every get call.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnAskAgainModel_Factory implements Factory<LearnAskAgainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnAskAgainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearnAskAgainModel get() {
    // Construction must come before field injection, which needs an instance; each get returns a
    // new model, since this factory caches nothing.
    LearnAskAgainModel instance = new LearnAskAgainModel(repositoryManagerProvider.get());
    LearnAskAgainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnAskAgainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnAskAgainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnAskAgainModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication stay null unless they are injected later.
   */
  public static LearnAskAgainModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnAskAgainModel(repositoryManager);
  }
}
