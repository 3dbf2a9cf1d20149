/*
 * Creates StudyMainModel instances by handing the repository manager from its provider to the
 * constructor and then injecting Gson and Application through StudyMainModel_MembersInjector's
 * static setters. Each get call asks every provider again and returns a new model object.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyMainModel_Factory implements Factory<StudyMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyMainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyMainModel get() {
    // Construction has to precede field injection, since the setters operate on this instance.
    StudyMainModel instance = new StudyMainModel(repositoryManagerProvider.get());
    StudyMainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyMainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Keeps the providers for later; resolving them is deferred to get.
   */
  public static StudyMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyMainModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has only the repository manager set, and its Gson and Application fields
   * are set later by injection.
   */
  public static StudyMainModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyMainModel(repositoryManager);
  }
}
