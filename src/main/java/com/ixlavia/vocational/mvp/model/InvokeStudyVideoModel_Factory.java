/*
 * Builds InvokeStudyVideoModel instances for the dependency graph. get() builds the model with the
 * repository manager from its provider. It then fills the Gson and Application fields through the
 * members injector's static setters before returning it. Every get() asks all three providers
 * again and returns a new model. create wraps the providers in a new factory, and newInstance
 * builds a bare model.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvokeStudyVideoModel_Factory implements Factory<InvokeStudyVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InvokeStudyVideoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InvokeStudyVideoModel get() {
    // Constructor injection comes first, and the field setters need the instance it returns.
    InvokeStudyVideoModel instance = new InvokeStudyVideoModel(repositoryManagerProvider.get());
    InvokeStudyVideoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Both fields are set before the model is returned.
    InvokeStudyVideoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static InvokeStudyVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InvokeStudyVideoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection happens here, so both injected fields start out null.
   */
  public static InvokeStudyVideoModel newInstance(IRepositoryManager repositoryManager) {
    return new InvokeStudyVideoModel(repositoryManager);
  }
}
