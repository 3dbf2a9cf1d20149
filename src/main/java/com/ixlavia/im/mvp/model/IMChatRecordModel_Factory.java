/*
 * Creates IMChatRecordModel instances for Dagger. get() passes the repository manager to the
 * constructor and then fills mGson and mApplication through IMChatRecordModel_MembersInjector. The
 * providers are fixed when the factory is built, and newInstance offers construction without the
 * field step.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IMChatRecordModel_Factory implements Factory<IMChatRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMChatRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The providers are queried anew on every call, and a new model is returned each time with Gson
   * injected before Application.
   */
  @Override
  public IMChatRecordModel get() {
    IMChatRecordModel instance = new IMChatRecordModel(repositoryManagerProvider.get());
    IMChatRecordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IMChatRecordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IMChatRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IMChatRecordModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves both injected fields null. Callers that need them must run the members injector
   * afterwards.
   */
  public static IMChatRecordModel newInstance(IRepositoryManager repositoryManager) {
    return new IMChatRecordModel(repositoryManager);
  }
}
