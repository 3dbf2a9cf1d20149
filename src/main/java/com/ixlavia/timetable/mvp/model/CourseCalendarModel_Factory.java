/*
 * Builds CourseCalendarModel instances in two steps. get runs the constructor with a repository
 * manager from its provider, then sets the Gson and Application fields through the members
 * injector's static setters, so the returned model has all three dependencies. Every get call asks
 * each provider again, so whether dependencies are shared is decided by those providers, not here.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseCalendarModel_Factory implements Factory<CourseCalendarModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseCalendarModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CourseCalendarModel get() {
    CourseCalendarModel instance = new CourseCalendarModel(repositoryManagerProvider.get());
    CourseCalendarModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CourseCalendarModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CourseCalendarModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CourseCalendarModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the Gson and Application fields stay null until something
   * injects them.
   */
  public static CourseCalendarModel newInstance(IRepositoryManager repositoryManager) {
    return new CourseCalendarModel(repositoryManager);
  }
}
