/*
 * Builds ChatFraModel instances for dependency injection. get() creates the model from the
 * repository manager provider and then sets Gson and Application through
 * ChatFraModel_MembersInjector's static setters. Every get() call asks each provider for a fresh
 * value.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatFraModel_Factory implements Factory<ChatFraModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChatFraModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChatFraModel get() {
    // Construction comes first because field injection needs an existing instance; the two fields
    // are null until the next lines run.
    ChatFraModel instance = new ChatFraModel(repositoryManagerProvider.get());
    ChatFraModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChatFraModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChatFraModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChatFraModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication.
   */
  public static ChatFraModel newInstance(IRepositoryManager repositoryManager) {
    return new ChatFraModel(repositoryManager);
  }
}
