/*
 * Makes LearnTextBookFirmOrderModel instances for Dagger. get() calls the constructor with the
 * repository manager from its provider. It then fills the Gson and Application fields through
 * LearnTextBookFirmOrderModel_MembersInjector's static setters and returns the model. Every get()
 * reads the stored providers anew and returns a new object, and create() simply wraps the
 * constructor.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnTextBookFirmOrderModel_Factory implements Factory<LearnTextBookFirmOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnTextBookFirmOrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearnTextBookFirmOrderModel get() {
    // Field injection below needs this instance, so construction has to happen first.
    LearnTextBookFirmOrderModel instance = new LearnTextBookFirmOrderModel(repositoryManagerProvider.get());
    LearnTextBookFirmOrderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnTextBookFirmOrderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnTextBookFirmOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnTextBookFirmOrderModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor injection only; mGson and mApplication on the result remain null.
   */
  public static LearnTextBookFirmOrderModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnTextBookFirmOrderModel(repositoryManager);
  }
}
