/*
 * Supplies StudyEboardModel objects in two steps. It constructs one with the IRepositoryManager
 * from its provider. It then injects Gson and Application through the static setters of
 * StudyEboardModel_MembersInjector. The providers are stored at creation and queried on each
 * get().
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyEboardModel_Factory implements Factory<StudyEboardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyEboardModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyEboardModel get() {
    // Each get() builds a new model and injects Gson before Application. The factory itself holds
    // no instance between calls.
    StudyEboardModel instance = new StudyEboardModel(repositoryManagerProvider.get());
    StudyEboardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyEboardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyEboardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyEboardModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose Gson and Application fields stay null, because no injector runs.
   */
  public static StudyEboardModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyEboardModel(repositoryManager);
  }
}
