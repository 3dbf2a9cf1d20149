/*
 * Dagger factory for SnsWeiboTopicModel. get() builds the model with the repository manager from
 * its provider and then fills the Gson and Application fields through the members injector's
 * static setters. Each call to get() makes a new instance and reads all three providers again.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsWeiboTopicModel_Factory implements Factory<SnsWeiboTopicModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SnsWeiboTopicModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SnsWeiboTopicModel get() {
    // The constructor runs first, and the fields are set after it, so the returned instance is
    // complete but its constructor sees null fields.
    SnsWeiboTopicModel instance = new SnsWeiboTopicModel(repositoryManagerProvider.get());
    SnsWeiboTopicModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SnsWeiboTopicModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SnsWeiboTopicModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SnsWeiboTopicModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor; mGson and mApplication stay null until something injects them.
   */
  public static SnsWeiboTopicModel newInstance(IRepositoryManager repositoryManager) {
    return new SnsWeiboTopicModel(repositoryManager);
  }
}
