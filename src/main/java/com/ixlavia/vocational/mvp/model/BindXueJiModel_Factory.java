/*
 * Builds BindXueJiModel objects for injection. get() runs the constructor with a repository
 * manager from its provider, then sets mGson and mApplication through the static helpers of
 * BindXueJiModel_MembersInjector. Each of the three providers is asked once on every get(), and
 * every call returns a new model. create only stores the providers.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindXueJiModel_Factory implements Factory<BindXueJiModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindXueJiModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BindXueJiModel get() {
    // Construction has to come first because the helpers write into the object it returns; if this
    // provider throws, the other two are never asked.
    BindXueJiModel instance = new BindXueJiModel(repositoryManagerProvider.get());
    BindXueJiModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BindXueJiModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BindXueJiModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BindXueJiModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so mGson and mApplication stay null unless the caller sets
   * them.
   */
  public static BindXueJiModel newInstance(IRepositoryManager repositoryManager) {
    return new BindXueJiModel(repositoryManager);
  }
}
