/*
 * Creates StudyCourseModel instances for Dagger. get() constructs the model from the repository
 * manager, then sets mGson and mApplication through StudyCourseModel_MembersInjector's static
 * methods. Providers are captured in the constructor and queried on each get(), so every call
 * yields a newly constructed model.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyCourseModel_Factory implements Factory<StudyCourseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCourseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyCourseModel get() {
    // The constructor runs before field injection because the injector writes into the instance it
    // returns.
    StudyCourseModel instance = new StudyCourseModel(repositoryManagerProvider.get());
    StudyCourseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyCourseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyCourseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only wraps the providers; no dependency is fetched until get().
    return new StudyCourseModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only creation: mGson and mApplication remain null here.
   */
  public static StudyCourseModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyCourseModel(repositoryManager);
  }
}
