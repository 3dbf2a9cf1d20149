/*
 * Builds InvokeStudyFaceModel instances for the dependency graph. get() first builds the model
 * through its constructor, using the repository manager from one provider. It then fills the Gson
 * and Application fields through the members injector's static setters. The factory keeps
 * providers rather than values, so each get() asks them again and returns a new model. create
 * builds the factory itself, and newInstance builds a model with no field injection.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvokeStudyFaceModel_Factory implements Factory<InvokeStudyFaceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InvokeStudyFaceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InvokeStudyFaceModel get() {
    // The constructor has to run first, because the field setters below need an existing instance
    // to write into.
    InvokeStudyFaceModel instance = new InvokeStudyFaceModel(repositoryManagerProvider.get());
    InvokeStudyFaceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // The instance is returned only after both fields are filled, so callers never see a
    // half-injected model.
    InvokeStudyFaceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static InvokeStudyFaceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InvokeStudyFaceModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This skips field injection, so mGson and mApplication on the result stay null until something
   * sets them.
   */
  public static InvokeStudyFaceModel newInstance(IRepositoryManager repositoryManager) {
    return new InvokeStudyFaceModel(repositoryManager);
  }
}
