/*
 * Assembles CourseHomeworkModel objects. get first constructs the model with a repository manager
 * from its provider, then writes Gson and Application through the members injector's static
 * setters, so the returned model is fully populated. Each get creates a new model and pulls fresh
 * values from all three providers; create merely stores the providers.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseHomeworkModel_Factory implements Factory<CourseHomeworkModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseHomeworkModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CourseHomeworkModel get() {
    // Construction has to come before the setter calls, because they write into this instance.
    CourseHomeworkModel instance = new CourseHomeworkModel(repositoryManagerProvider.get());
    CourseHomeworkModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CourseHomeworkModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CourseHomeworkModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CourseHomeworkModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, leaving Gson and Application null.
   */
  public static CourseHomeworkModel newInstance(IRepositoryManager repositoryManager) {
    return new CourseHomeworkModel(repositoryManager);
  }
}
