/*
 * Builds StudyMajorModel objects in two steps. The constructor gets the IRepositoryManager from
 * repositoryManagerProvider, and then the Gson and Application fields are written through
 * StudyMajorModel_MembersInjector's static setters, which require the object to exist. create only
 * records the three providers. newInstance performs just the constructor call, so the model it
 * returns has both fields null until a members injector runs.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyMajorModel_Factory implements Factory<StudyMajorModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyMajorModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyMajorModel get() {
    // Every call makes a new StudyMajorModel and queries each provider once more, so whether
    // dependencies are shared is up to the providers.
    StudyMajorModel instance = new StudyMajorModel(repositoryManagerProvider.get());
    StudyMajorModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyMajorModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyMajorModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyMajorModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StudyMajorModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyMajorModel(repositoryManager);
  }
}
