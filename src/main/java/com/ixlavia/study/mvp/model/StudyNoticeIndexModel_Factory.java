/*
 * Builds StudyNoticeIndexModel instances. get constructs the model with a repository manager, then
 * sets its Gson and Application fields via StudyNoticeIndexModel_MembersInjector. Every returned
 * model has all three dependencies filled from the providers stored in this factory.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyNoticeIndexModel_Factory implements Factory<StudyNoticeIndexModel> {
  /**
   * Supplies the constructor argument; the remaining two providers are used for field injection
   * right after construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyNoticeIndexModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyNoticeIndexModel get() {
    // Each call creates a new model and asks each provider again for its value.
    StudyNoticeIndexModel instance = new StudyNoticeIndexModel(repositoryManagerProvider.get());
    StudyNoticeIndexModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyNoticeIndexModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyNoticeIndexModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyNoticeIndexModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone, leaving Gson and Application null until an injector fills them.
   */
  public static StudyNoticeIndexModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyNoticeIndexModel(repositoryManager);
  }
}
