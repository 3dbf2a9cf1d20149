/*
 * Creates LearnTextbookListModel for Dagger. The constructor receives the repository manager from
 * its provider. The Gson and Application fields are then assigned through
 * LearnTextbookListModel_MembersInjector's static setters before get() returns. The three
 * providers are kept from construction and read again on every call, so each get() produces a
 * distinct model.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnTextbookListModel_Factory implements Factory<LearnTextbookListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnTextbookListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearnTextbookListModel get() {
    // Construction precedes the setters because they need a live instance to write into.
    LearnTextbookListModel instance = new LearnTextbookListModel(repositoryManagerProvider.get());
    LearnTextbookListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnTextbookListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnTextbookListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnTextbookListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips the field setters; the returned model's Gson and Application are null.
   */
  public static LearnTextbookListModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnTextbookListModel(repositoryManager);
  }
}
