/*
 * Produces StudyNoticeModel objects. It runs the constructor with the repository manager, then
 * writes the Gson and Application fields through the static setters of
 * StudyNoticeModel_MembersInjector. The three providers are kept from construction and read again
 * on each get(), so every call yields a new model. create() wraps the given providers in a
 * factory, and newInstance() runs only the constructor.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyNoticeModel_Factory implements Factory<StudyNoticeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyNoticeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyNoticeModel get() {
    // The instance must exist before the field setters can write to it, so this order cannot be
    // changed.
    StudyNoticeModel instance = new StudyNoticeModel(repositoryManagerProvider.get());
    StudyNoticeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyNoticeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyNoticeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyNoticeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The fields stay null here because no injection runs. The caller has to supply them before any
   * code reads mGson or mApplication.
   */
  public static StudyNoticeModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyNoticeModel(repositoryManager);
  }
}
