/*
 * Builds StudyTeacherModel instances for Dagger in two stages. The constructor first receives the
 * repository manager, and then the Gson and Application values are written into the new object
 * through the static helpers of StudyTeacherModel_MembersInjector. Each get() call asks all three
 * providers for values and returns a new model, so nothing is cached in this factory.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyTeacherModel_Factory implements Factory<StudyTeacherModel> {
  /**
   * The providers are stored rather than resolved, so each dependency is looked up only when get()
   * runs.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyTeacherModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {  
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.mGsonProvider = mGsonProvider;
      this.mApplicationProvider = mApplicationProvider;
  }

  @Override 
  public StudyTeacherModel get() {  
    StudyTeacherModel instance = new StudyTeacherModel(repositoryManagerProvider.get());
    StudyTeacherModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyTeacherModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyTeacherModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {  
      return new StudyTeacherModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This performs constructor injection only, so a model built here keeps mGson and mApplication
   * unset until something runs the members injector on it.
   */
  public static StudyTeacherModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyTeacherModel(repositoryManager);
  }
}
