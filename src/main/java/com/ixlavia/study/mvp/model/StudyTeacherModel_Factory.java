/*
 * Dagger factory for StudyTeacherModel. get() constructs the model through newInstance with the
 * repository manager, then assigns its Gson and Application fields via the static setters of
 * StudyTeacherModel_MembersInjector. Each provider is read once per get() call, and create()
 * merely stores the providers.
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
public final class StudyTeacherModel_Factory implements Factory<StudyTeacherModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyTeacherModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyTeacherModel get() {
    // Field injection follows construction because the setters need an instance, so nothing in the
    // constructor can use mGson or mApplication.
    StudyTeacherModel instance = newInstance(repositoryManagerProvider.get());
    StudyTeacherModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyTeacherModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyTeacherModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyTeacherModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Constructs without setting fields; used alone, it leaves mGson and mApplication null.
  public static StudyTeacherModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyTeacherModel(repositoryManager);
  }
}
