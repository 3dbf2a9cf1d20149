/*
 * Produces ImHmTeacherModel instances for a Dagger graph. get() builds the model from the
 * repository-manager provider, then assigns the Gson and Application fields through
 * ImHmTeacherModel_MembersInjector's static setters. Each get() yields a new object, and each
 * provider is asked once per call. The model's activity scope has to be enforced by the component
 * holding this factory.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImHmTeacherModel_Factory implements Factory<ImHmTeacherModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ImHmTeacherModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ImHmTeacherModel get() {
    // Construction comes first because the two field setters below need a live instance to write
    // into.
    ImHmTeacherModel instance = new ImHmTeacherModel(repositoryManagerProvider.get());
    ImHmTeacherModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ImHmTeacherModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ImHmTeacherModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ImHmTeacherModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor. Gson and Application remain null until injected separately, for
   * example with ImHmTeacherModel_MembersInjector.
   */
  public static ImHmTeacherModel newInstance(IRepositoryManager repositoryManager) {
    return new ImHmTeacherModel(repositoryManager);
  }
}
