/*
 * Makes CourseIntroductionModel instances. get runs the constructor with a repository manager from
 * its provider and then assigns Gson and Application through the members injector's static
 * setters, so the model comes back with every dependency in place. Every get produces a separate
 * model and queries all three providers again.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseIntroductionModel_Factory implements Factory<CourseIntroductionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseIntroductionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CourseIntroductionModel get() {
    // The instance must exist before the two setters run, since they write straight into its
    // fields.
    CourseIntroductionModel instance = new CourseIntroductionModel(repositoryManagerProvider.get());
    CourseIntroductionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CourseIntroductionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CourseIntroductionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CourseIntroductionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor only, so the Gson and Application fields remain null afterwards.
   */
  public static CourseIntroductionModel newInstance(IRepositoryManager repositoryManager) {
    return new CourseIntroductionModel(repositoryManager);
  }
}
