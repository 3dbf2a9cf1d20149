/*
 * Dagger factory for StudySituationModel. get() builds the model with the repository manager
 * through newInstance, then assigns its Gson and Application fields using the static setters of
 * StudySituationModel_MembersInjector. Each of the three providers held here is read once for
 * every get() call.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudySituationModel_Factory implements Factory<StudySituationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudySituationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudySituationModel get() {
    // The constructor runs before the setters, so it sees mGson and mApplication still null.
    StudySituationModel instance = newInstance(repositoryManagerProvider.get());
    StudySituationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudySituationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudySituationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudySituationModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Static entry that constructs without field injection; callers using it directly must set mGson
  // and mApplication themselves.
  public static StudySituationModel newInstance(IRepositoryManager repositoryManager) {
    return new StudySituationModel(repositoryManager);
  }
}
