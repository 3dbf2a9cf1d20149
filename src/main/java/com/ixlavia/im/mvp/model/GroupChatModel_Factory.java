/*
 * Builds GroupChatModel instances for dependency injection. get() constructs the model with a
 * repository manager from its provider and then fills Gson and Application through
 * GroupChatModel_MembersInjector's static setters. Each get() call asks all three providers again
 * for their values.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupChatModel_Factory implements Factory<GroupChatModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GroupChatModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GroupChatModel get() {
    // Field injection needs an existing instance, so construction runs first and both fields are
    // null until the next two calls.
    GroupChatModel instance = new GroupChatModel(repositoryManagerProvider.get());
    GroupChatModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GroupChatModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GroupChatModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GroupChatModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips the field step entirely, so the returned model keeps null mGson and mApplication.
   */
  public static GroupChatModel newInstance(IRepositoryManager repositoryManager) {
    return new GroupChatModel(repositoryManager);
  }
}
