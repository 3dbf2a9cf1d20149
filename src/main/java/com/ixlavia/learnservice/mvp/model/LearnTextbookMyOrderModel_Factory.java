/*
 * Builds LearnTextbookMyOrderModel objects. The constructor receives the repository manager, and
 * then the Gson and Application fields are written through the static setters of
 * LearnTextbookMyOrderModel_MembersInjector. The constructor only stores the providers. On each
 * get() call every provider is asked once and a new model is returned, whatever scope annotation
 * the model class carries. create() wraps the given providers in a factory, and newInstance() does
 * only the constructor step.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnTextbookMyOrderModel_Factory
    implements Factory<LearnTextbookMyOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnTextbookMyOrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearnTextbookMyOrderModel get() {
    // Construction has to come before the field writes, because the setters need an instance to
    // write into.
    LearnTextbookMyOrderModel instance =
        new LearnTextbookMyOrderModel(repositoryManagerProvider.get());
    LearnTextbookMyOrderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnTextbookMyOrderModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnTextbookMyOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnTextbookMyOrderModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection runs here, so mGson and mApplication keep Java's default of null until the
   * caller sets them.
   */
  public static LearnTextbookMyOrderModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnTextbookMyOrderModel(repositoryManager);
  }
}
