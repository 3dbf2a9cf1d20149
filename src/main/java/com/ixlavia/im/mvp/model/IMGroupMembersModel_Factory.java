/*
 * Builds IMGroupMembersModel instances for Dagger in two steps. newInstance runs the constructor
 * with a repository manager, then get() sets the Gson and Application fields through the matching
 * MembersInjector's static setters. create stores the three providers once. Every get() asks each
 * provider again and returns a new model unless the surrounding component caches it.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IMGroupMembersModel_Factory implements Factory<IMGroupMembersModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMGroupMembersModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public IMGroupMembersModel get() {
    // The constructor must run first because the field setters need an existing instance, so mGson
    // and mApplication are still null inside the constructor.
    IMGroupMembersModel instance = newInstance(repositoryManagerProvider.get());
    IMGroupMembersModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IMGroupMembersModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IMGroupMembersModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IMGroupMembersModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static IMGroupMembersModel newInstance(IRepositoryManager repositoryManager) {
    return new IMGroupMembersModel(repositoryManager);
  }
}
