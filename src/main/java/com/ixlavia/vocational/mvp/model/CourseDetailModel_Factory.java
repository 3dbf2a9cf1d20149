/*
 * Builds CourseDetailModel instances for Dagger. get() constructs the model with a repository
 * manager, then writes Gson and Application through the members injector's static setters. Those
 * fields are set only after the constructor returns.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailModel_Factory implements Factory<CourseDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every call makes a new model and queries each provider once; activity-scope reuse depends on
   * how the component binds this factory.
   */
  @Override
  public CourseDetailModel get() {
    CourseDetailModel instance = new CourseDetailModel(repositoryManagerProvider.get());
    CourseDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CourseDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CourseDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CourseDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the repository manager is supplied, so both injectable fields remain null until injected
   * separately.
   */
  public static CourseDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new CourseDetailModel(repositoryManager);
  }
}
