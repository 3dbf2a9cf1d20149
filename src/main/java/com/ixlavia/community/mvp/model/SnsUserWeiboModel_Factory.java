/*
 * Builds SnsUserWeiboModel instances for Dagger. get() constructs the model with a repository
 * manager from its provider, then sets the Gson and Application fields through the members
 * injector's static setters. create wraps three providers into a factory, while newInstance
 * constructs a model from a repository manager alone.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsUserWeiboModel_Factory implements Factory<SnsUserWeiboModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsUserWeiboModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SnsUserWeiboModel get() {
    // Each call builds a fresh model and pulls a value from all three providers; the fields are
    // set only after construction, so the constructor cannot rely on them.
    SnsUserWeiboModel instance = new SnsUserWeiboModel(repositoryManagerProvider.get());
    SnsUserWeiboModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SnsUserWeiboModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SnsUserWeiboModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SnsUserWeiboModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication stay null on the model it returns.
   */
  public static SnsUserWeiboModel newInstance(IRepositoryManager repositoryManager) {
    return new SnsUserWeiboModel(repositoryManager);
  }
}
