/*
 * Builds StudyCourseItemModel instances for Dagger in two steps. get() first constructs the model
 * with the repository manager, then writes its Gson and Application fields through the static
 * helpers of StudyCourseItemModel_MembersInjector. The three providers are stored once and queried
 * on every get(), so each call constructs a new model.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyCourseItemModel_Factory implements Factory<StudyCourseItemModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCourseItemModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyCourseItemModel get() {
    // Constructor injection has to come first because the field setters below need an existing
    // instance to write into.
    StudyCourseItemModel instance = new StudyCourseItemModel(repositoryManagerProvider.get());
    StudyCourseItemModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyCourseItemModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyCourseItemModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Static entry point used to wire this factory. It stores the providers without calling them,
    // so nothing is resolved until get().
    return new StudyCourseItemModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication stay null unless the caller injects them
   * afterwards.
   */
  public static StudyCourseItemModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyCourseItemModel(repositoryManager);
  }
}
