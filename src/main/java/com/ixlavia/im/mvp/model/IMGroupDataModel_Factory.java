/*
 * Gives Dagger a way to build IMGroupDataModel: construct it with the repository manager, then set
 * mGson and mApplication through IMGroupDataModel_MembersInjector. The three providers are
 * captured once by create or the constructor and read again on each get().
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IMGroupDataModel_Factory implements Factory<IMGroupDataModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMGroupDataModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Returns a new model per call, with the Gson field assigned before the Application field.
   */
  @Override
  public IMGroupDataModel get() {
    IMGroupDataModel instance = new IMGroupDataModel(repositoryManagerProvider.get());
    IMGroupDataModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IMGroupDataModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IMGroupDataModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IMGroupDataModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so both injected fields are null on the returned model.
   */
  public static IMGroupDataModel newInstance(IRepositoryManager repositoryManager) {
    return new IMGroupDataModel(repositoryManager);
  }
}
