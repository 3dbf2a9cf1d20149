/*
 * Creates StudyIndexModel instances. get() calls newInstance with a repository manager, then
 * injects Gson and Application through the static setters of StudyIndexModel_MembersInjector
 * before returning. Every call repeats the provider lookups and returns a new object, since
 * nothing is stored. create() is the static way to build the factory from its three providers.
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
public final class StudyIndexModel_Factory implements Factory<StudyIndexModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyIndexModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyIndexModel get() {
    // If the repository manager provider throws, no model exists yet and neither field provider is
    // asked.
    StudyIndexModel instance = newInstance(repositoryManagerProvider.get());
    StudyIndexModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyIndexModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyIndexModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyIndexModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StudyIndexModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyIndexModel(repositoryManager);
  }
}
