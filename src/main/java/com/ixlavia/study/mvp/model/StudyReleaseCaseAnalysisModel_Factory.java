/*
 * Produces StudyReleaseCaseAnalysisModel instances for Dagger. get() runs the constructor with the
 * IRepositoryManager from its provider, then hands the Gson and Application values to the static
 * setters of StudyReleaseCaseAnalysisModel_MembersInjector so the injected fields are filled
 * before the model is returned. create() only stores the three providers, and newInstance() gives
 * a constructor-only path.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyReleaseCaseAnalysisModel_Factory implements Factory<StudyReleaseCaseAnalysisModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyReleaseCaseAnalysisModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each invocation yields a distinct model and reads the repository manager, Gson and Application
   * providers once apiece, in that order.
   */
  @Override
  public StudyReleaseCaseAnalysisModel get() {
    StudyReleaseCaseAnalysisModel instance =
        new StudyReleaseCaseAnalysisModel(repositoryManagerProvider.get());
    StudyReleaseCaseAnalysisModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyReleaseCaseAnalysisModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyReleaseCaseAnalysisModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyReleaseCaseAnalysisModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection happens here, so mGson and mApplication begin as null.
   */
  public static StudyReleaseCaseAnalysisModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyReleaseCaseAnalysisModel(repositoryManager);
  }
}
