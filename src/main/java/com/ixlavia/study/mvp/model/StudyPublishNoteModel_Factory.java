/*
 * Supplies StudyPublishNoteModel instances to Dagger. get() constructs the model with a repository
 * manager from its provider, then injects mGson and mApplication through
 * StudyPublishNoteModel_MembersInjector. The factory keeps only the providers, so every get()
 * produces a new model.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyPublishNoteModel_Factory implements Factory<StudyPublishNoteModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyPublishNoteModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyPublishNoteModel get() {
    // Field injection follows construction, so both fields are still null while the constructor
    // runs.
    StudyPublishNoteModel instance = new StudyPublishNoteModel(repositoryManagerProvider.get());
    StudyPublishNoteModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyPublishNoteModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyPublishNoteModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyPublishNoteModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection; mGson and mApplication remain unassigned on this path.
   */
  public static StudyPublishNoteModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyPublishNoteModel(repositoryManager);
  }
}
