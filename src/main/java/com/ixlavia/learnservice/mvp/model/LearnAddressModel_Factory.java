/*
 * Builds LearnAddressModel for Dagger: the repository manager is passed to the constructor, then
 * Gson and Application are set through the members injector. The providers are stored once at
 * creation and queried again on every get call.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnAddressModel_Factory implements Factory<LearnAddressModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnAddressModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearnAddressModel get() {
    // The constructor must run first because field injection needs an existing instance; each get
    // builds a new model, because this factory does no caching of its own.
    LearnAddressModel instance = new LearnAddressModel(repositoryManagerProvider.get());
    LearnAddressModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnAddressModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnAddressModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnAddressModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication stay null unless they are injected
   * afterwards.
   */
  public static LearnAddressModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnAddressModel(repositoryManager);
  }
}
