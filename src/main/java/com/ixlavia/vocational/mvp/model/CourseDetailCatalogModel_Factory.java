/*
 * Builds CourseDetailCatalogModel instances for Dagger. get() first takes a repository manager to
 * call the constructor, then takes Gson and Application and writes them through the members
 * injector's static setters. Field injection has to come second because the fields belong to the
 * object the constructor returns.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailCatalogModel_Factory implements Factory<CourseDetailCatalogModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseDetailCatalogModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every call constructs a new model and queries each of the three providers once; any sharing
   * between calls depends on the providers, not on this factory.
   */
  @Override
  public CourseDetailCatalogModel get() {
    CourseDetailCatalogModel instance =
        new CourseDetailCatalogModel(repositoryManagerProvider.get());
    CourseDetailCatalogModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CourseDetailCatalogModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CourseDetailCatalogModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CourseDetailCatalogModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Supplies only the constructor dependency, so mGson and mApplication stay null unless the
   * caller injects them afterwards.
   */
  public static CourseDetailCatalogModel newInstance(IRepositoryManager repositoryManager) {
    return new CourseDetailCatalogModel(repositoryManager);
  }
}
