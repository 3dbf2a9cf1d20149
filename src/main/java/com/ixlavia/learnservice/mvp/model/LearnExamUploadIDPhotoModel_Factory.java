/*
 * Creates LearnExamUploadIDPhotoModel instances. The repository manager provider feeds the
 * constructor, and the Gson and Application providers are then applied through the members
 * injector's static setters. create wraps three providers into a factory, and newInstance builds a
 * model with only its constructor argument.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnExamUploadIDPhotoModel_Factory implements Factory<LearnExamUploadIDPhotoModel> {
  /**
   * The only value passed to the constructor.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Used only after construction, inside get.
   */
  private final Provider<Application> mApplicationProvider;

  public LearnExamUploadIDPhotoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearnExamUploadIDPhotoModel get() {
    // The constructor runs first, so mGson and mApplication are still null inside it; every get
    // call returns a new model and draws from each provider once.
    LearnExamUploadIDPhotoModel instance = new LearnExamUploadIDPhotoModel(repositoryManagerProvider.get());
    LearnExamUploadIDPhotoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnExamUploadIDPhotoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnExamUploadIDPhotoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnExamUploadIDPhotoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves both injected fields null, because no members injection happens here.
   */
  public static LearnExamUploadIDPhotoModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnExamUploadIDPhotoModel(repositoryManager);
  }
}
