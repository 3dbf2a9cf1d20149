/*
 * Builds StudyVideoModel instances for Dagger. The constructor stores three providers. get()
 * passes the repository manager to the model's constructor, then fills the Gson and Application
 * fields through StudyVideoModel_MembersInjector's static setters. create wraps the providers into
 * a factory, and newInstance builds a model from a repository manager alone.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyVideoModel_Factory implements Factory<StudyVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyVideoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyVideoModel get() {
    // Each get() call builds a fresh model and pulls one value from each provider, in a fixed
    // order: repository manager, Gson, then Application. The fields are assigned only after the
    // constructor returns, so the constructor must not read mGson or mApplication.
    StudyVideoModel instance = new StudyVideoModel(repositoryManagerProvider.get());
    StudyVideoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyVideoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyVideoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Performs constructor injection only: mGson and mApplication are left as the constructor set
   * them until an injector fills them.
   */
  public static StudyVideoModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyVideoModel(repositoryManager);
  }
}
