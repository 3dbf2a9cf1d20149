/*
 * Builds StudyMarkerModel instances. get first constructs the model with a repository manager,
 * then fills its Gson and Application fields through StudyMarkerModel_MembersInjector. A model
 * returned by get therefore has all three dependencies set, each drawn from the matching provider
 * held by this factory.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyMarkerModel_Factory implements Factory<StudyMarkerModel> {
  /**
   * Supplies the constructor argument; the other two providers feed the field injection that
   * follows construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyMarkerModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyMarkerModel get() {
    // Each call asks every provider again and creates a new model; whether the same dependency
    // objects come back depends on the providers, not on this class.
    StudyMarkerModel instance = new StudyMarkerModel(repositoryManagerProvider.get());
    StudyMarkerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyMarkerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyMarkerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyMarkerModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor, so the Gson and Application fields stay null until an injector
   * fills them.
   */
  public static StudyMarkerModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyMarkerModel(repositoryManager);
  }
}
