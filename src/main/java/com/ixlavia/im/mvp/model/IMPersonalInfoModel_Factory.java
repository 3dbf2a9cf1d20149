/*
 * Creates IMPersonalInfoModel objects for Dagger by running newInstance with a repository manager,
 * then setting mGson and mApplication through IMPersonalInfoModel_MembersInjector's static
 * setters. create keeps the three providers. Every get() queries them again and constructs a new
 * model, so getting a single shared instance relies on the component caching the result.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IMPersonalInfoModel_Factory implements Factory<IMPersonalInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMPersonalInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public IMPersonalInfoModel get() {
    // The setters write to an existing object, so the fields are null during the constructor and
    // set only afterwards.
    IMPersonalInfoModel instance = newInstance(repositoryManagerProvider.get());
    IMPersonalInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IMPersonalInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IMPersonalInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IMPersonalInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static IMPersonalInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new IMPersonalInfoModel(repositoryManager);
  }
}
