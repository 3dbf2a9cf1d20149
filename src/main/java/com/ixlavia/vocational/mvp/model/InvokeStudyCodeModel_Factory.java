/*
 * Supplies InvokeStudyCodeModel instances for dependency injection and keeps one provider per
 * dependency. get() runs the constructor with the repository manager, then fills the Gson and
 * Application fields through the members injector. Each get() call asks the providers again and
 * returns a new model. create builds the factory, and newInstance runs only the constructor.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvokeStudyCodeModel_Factory implements Factory<InvokeStudyCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InvokeStudyCodeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InvokeStudyCodeModel get() {
    // Construction comes first because field injection needs an instance; without the following
    // two calls both fields would stay null.
    InvokeStudyCodeModel instance = new InvokeStudyCodeModel(repositoryManagerProvider.get());
    InvokeStudyCodeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InvokeStudyCodeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static wrapper around the constructor for wiring code.
   */
  public static InvokeStudyCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InvokeStudyCodeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, leaving mGson and mApplication null unless injected later.
   */
  public static InvokeStudyCodeModel newInstance(IRepositoryManager repositoryManager) {
    return new InvokeStudyCodeModel(repositoryManager);
  }
}
