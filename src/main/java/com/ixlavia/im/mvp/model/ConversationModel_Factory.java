/*
 * Builds ConversationModel instances for dependency injection. get() creates the model from the
 * provided repository manager, then sets Gson and Application through
 * ConversationModel_MembersInjector's static setters. Every get() call fetches fresh values from
 * all three providers, so sharing of instances depends on those providers.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationModel_Factory implements Factory<ConversationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConversationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConversationModel get() {
    // Construction has to come first because the setters write into an existing object; both
    // fields stay null until the next two lines.
    ConversationModel instance = new ConversationModel(repositoryManagerProvider.get());
    ConversationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConversationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ConversationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConversationModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model without field injection, so mGson and mApplication are null.
   */
  public static ConversationModel newInstance(IRepositoryManager repositoryManager) {
    return new ConversationModel(repositoryManager);
  }
}
