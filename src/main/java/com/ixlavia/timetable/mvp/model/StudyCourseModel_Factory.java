/*
 * Produces a ready StudyCourseModel each time get() is called. The repository manager provider
 * feeds the constructor, and the Gson and Application providers feed the two field setters on
 * StudyCourseModel_MembersInjector. No instance is cached here, so every call brings a fresh model
 * and fresh provider lookups. The static create() wraps three providers into a factory, and
 * newInstance() builds a model without field injection.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudyCourseModel_Factory implements Factory<StudyCourseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCourseModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyCourseModel get() {
    // The fields are set only after construction, so the constructor must not depend on them.
    StudyCourseModel instance = newInstance(repositoryManagerProvider.get());
    StudyCourseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyCourseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyCourseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyCourseModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StudyCourseModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyCourseModel(repositoryManager);
  }
}
