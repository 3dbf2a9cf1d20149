/*
 * Builds StudyCaseAnalysisModel instances: get() constructs the model with the repository manager,
 * then injects Gson and Application through StudyCaseAnalysisModel_MembersInjector. A new model is
 * built on every get() call.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyCaseAnalysisModel_Factory implements Factory<StudyCaseAnalysisModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public StudyCaseAnalysisModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyCaseAnalysisModel get() {
    StudyCaseAnalysisModel instance =
        new StudyCaseAnalysisModel(repositoryManagerProvider.get());
    // Order matters here: the model exists before its fields are set, so its constructor sees both
    // fields as null.
    StudyCaseAnalysisModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyCaseAnalysisModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Keeps the three providers; nothing is resolved until get() is called.
   */
  public static StudyCaseAnalysisModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyCaseAnalysisModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor only, so the model's injected fields stay null unless set afterward.
   */
  public static StudyCaseAnalysisModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyCaseAnalysisModel(repositoryManager);
  }
}
