/*
 * Creates CourseHomePageModel instances. get calls the constructor with a repository manager taken
 * from its provider, then sets Gson and Application through the members injector's static setters.
 * Each call to get builds a new model and asks every provider again. newInstance skips the field
 * step, so a model made that way has null Gson and Application fields until they are injected
 * separately.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseHomePageModel_Factory implements Factory<CourseHomePageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseHomePageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CourseHomePageModel get() {
    // Field injection can only follow construction, which is why the two setter calls come after
    // this line.
    CourseHomePageModel instance = new CourseHomePageModel(repositoryManagerProvider.get());
    CourseHomePageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CourseHomePageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CourseHomePageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CourseHomePageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CourseHomePageModel newInstance(IRepositoryManager repositoryManager) {
    return new CourseHomePageModel(repositoryManager);
  }
}
