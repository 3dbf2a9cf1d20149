/*
 * Produces StudyDiscussionModel instances for Dagger. Each get() constructs the model with the
 * repository manager from its provider, then fills mGson and mApplication via
 * StudyDiscussionModel_MembersInjector. The providers are kept from construction and asked again
 * on every call, so each get() returns a separately constructed model.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyDiscussionModel_Factory implements Factory<StudyDiscussionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyDiscussionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyDiscussionModel get() {
    // Must precede the field writes below, which need this instance.
    StudyDiscussionModel instance = new StudyDiscussionModel(repositoryManagerProvider.get());
    StudyDiscussionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyDiscussionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyDiscussionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Stores the providers only; resolution waits until get().
    return new StudyDiscussionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication null, since no field injection happens on this path.
   */
  public static StudyDiscussionModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyDiscussionModel(repositoryManager);
  }
}
