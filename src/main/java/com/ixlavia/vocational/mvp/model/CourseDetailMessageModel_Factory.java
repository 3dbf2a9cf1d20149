/*
 * Builds CourseDetailMessageModel instances for Dagger. get() takes a repository manager for the
 * constructor, then takes Gson and Application and writes them with the members injector's static
 * setters. The order is fixed because the fields can only be set on the object the constructor has
 * already returned.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailMessageModel_Factory implements Factory<CourseDetailMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseDetailMessageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call creates a fresh model and queries all three providers once; reuse across calls can
   * only come from how the providers are bound.
   */
  @Override
  public CourseDetailMessageModel get() {
    CourseDetailMessageModel instance =
        new CourseDetailMessageModel(repositoryManagerProvider.get());
    CourseDetailMessageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CourseDetailMessageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CourseDetailMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CourseDetailMessageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves both injectable fields null, since only the constructor dependency is supplied here.
   */
  public static CourseDetailMessageModel newInstance(IRepositoryManager repositoryManager) {
    return new CourseDetailMessageModel(repositoryManager);
  }
}
