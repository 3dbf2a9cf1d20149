/*
 * Produces SnsWeiboDetailModel instances for Dagger. get() creates the model with a repository
 * manager from its provider, then fills the Gson and Application fields through the members
 * injector's static setters. create wraps the three providers in a factory, and newInstance
 * returns a model built from the repository manager only.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsWeiboDetailModel_Factory implements Factory<SnsWeiboDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsWeiboDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SnsWeiboDetailModel get() {
    // Each get() returns a new model and calls all three providers. The fields are assigned after
    // construction, so they are unset while the constructor runs.
    SnsWeiboDetailModel instance = new SnsWeiboDetailModel(repositoryManagerProvider.get());
    SnsWeiboDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SnsWeiboDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SnsWeiboDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SnsWeiboDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection, leaving mGson and mApplication null on the result.
   */
  public static SnsWeiboDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new SnsWeiboDetailModel(repositoryManager);
  }
}
