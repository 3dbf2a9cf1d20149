/*
 * Builds CourseDetailRankModel objects for dependency injection. get() passes the repository
 * manager to the constructor, then sets the Gson and Application fields through the members
 * injector's static setters. create() only stores the three providers and queries none of them.
 * newInstance() runs the constructor alone, so both injected fields stay null.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailRankModel_Factory implements Factory<CourseDetailRankModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseDetailRankModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CourseDetailRankModel get() {
    // Each call returns a new model and queries each provider once, in the order repository
    // manager, Gson, Application. Construction has to come first because the two setters write
    // into the finished instance.
    CourseDetailRankModel instance =
        new CourseDetailRankModel(repositoryManagerProvider.get());
    CourseDetailRankModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CourseDetailRankModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CourseDetailRankModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CourseDetailRankModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CourseDetailRankModel newInstance(IRepositoryManager repositoryManager) {
    return new CourseDetailRankModel(repositoryManager);
  }
}
