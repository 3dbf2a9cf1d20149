/*
 * Produces LearnGraduationIndexModel instances. The repository manager provider is used for the
 * constructor, and the Gson and Application providers are used afterwards through the members
 * injector's static setters. create packages the three providers as a factory, and newInstance
 * bypasses field injection entirely.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnGraduationIndexModel_Factory implements Factory<LearnGraduationIndexModel> {
  /**
   * Source of the constructor argument.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnGraduationIndexModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearnGraduationIndexModel get() {
    // A new model is built on every call, each provider is queried exactly once, and fields are
    // set only after the constructor finishes.
    LearnGraduationIndexModel instance = new LearnGraduationIndexModel(repositoryManagerProvider.get());
    LearnGraduationIndexModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnGraduationIndexModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnGraduationIndexModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnGraduationIndexModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The result has null mGson and mApplication until a members injector runs on it.
   */
  public static LearnGraduationIndexModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnGraduationIndexModel(repositoryManager);
  }
}
