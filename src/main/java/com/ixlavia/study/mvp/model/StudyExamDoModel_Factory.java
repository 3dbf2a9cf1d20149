/*
 * Creates StudyExamDoModel objects by passing the provided IRepositoryManager to the constructor.
 * It then sets Gson and Application through StudyExamDoModel_MembersInjector. The Application
 * matters, because submitRating uses it as the toast context. A model from get() has it set, while
 * one from newInstance does not.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyExamDoModel_Factory implements Factory<StudyExamDoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyExamDoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyExamDoModel get() {
    // Every call makes a new model and reads each provider once, in the order repository manager,
    // Gson, Application.
    StudyExamDoModel instance = new StudyExamDoModel(repositoryManagerProvider.get());
    StudyExamDoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyExamDoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyExamDoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyExamDoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StudyExamDoModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyExamDoModel(repositoryManager);
  }
}
