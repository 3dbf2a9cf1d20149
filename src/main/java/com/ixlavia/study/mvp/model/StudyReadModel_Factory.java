/*
 * Supplies StudyReadModel instances to Dagger. get() constructs the model with the value from the
 * repository manager provider and then sets its Gson and Application fields via
 * StudyReadModel_MembersInjector, since field injection needs the object to exist first. create()
 * is a static shortcut to the constructor, which only keeps the three providers.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyReadModel_Factory implements Factory<StudyReadModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyReadModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * A new model per call; providers are read once each, repository manager first.
   */
  @Override
  public StudyReadModel get() {
    StudyReadModel instance = new StudyReadModel(repositoryManagerProvider.get());
    StudyReadModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyReadModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyReadModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyReadModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, leaving mGson and mApplication null.
   */
  public static StudyReadModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyReadModel(repositoryManager);
  }
}
