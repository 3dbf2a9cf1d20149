/*
 * Supplies StudyCaseStudentModel objects to Dagger by first calling the constructor with the
 * repository manager and then setting Gson and the Application through the members injector's
 * static methods. The three providers are fixed when the factory is built and are read again each
 * time get() runs.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyCaseStudentModel_Factory implements Factory<StudyCaseStudentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCaseStudentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyCaseStudentModel get() {
    // Fields can only be injected into an object that already exists, hence this order; every call
    // builds a new model.
    StudyCaseStudentModel instance = new StudyCaseStudentModel(repositoryManagerProvider.get());
    StudyCaseStudentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyCaseStudentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyCaseStudentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyCaseStudentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Performs constructor injection only; mGson and mApplication remain null until they are set
   * separately.
   */
  public static StudyCaseStudentModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyCaseStudentModel(repositoryManager);
  }
}
