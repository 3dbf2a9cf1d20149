/*
 * Builds StudyCourseDataModel objects for Dagger by calling the constructor with the repository
 * manager and then setting Gson and the Application through the members injector's static setters.
 * Each get() reads all three providers again.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyCourseDataModel_Factory implements Factory<StudyCourseDataModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCourseDataModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyCourseDataModel get() {
    // The instance must exist before its fields can be injected; every call returns a new model.
    StudyCourseDataModel instance = new StudyCourseDataModel(repositoryManagerProvider.get());
    StudyCourseDataModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyCourseDataModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyCourseDataModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyCourseDataModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor without field injection, so mGson and mApplication start out null.
   */
  public static StudyCourseDataModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyCourseDataModel(repositoryManager);
  }
}
