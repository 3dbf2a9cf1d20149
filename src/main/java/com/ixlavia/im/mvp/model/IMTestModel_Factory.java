/*
 * Creates IMTestModel objects for a Dagger graph. get() constructs the model with the repository
 * manager from its provider, then sets the Gson and Application fields through
 * IMTestModel_MembersInjector's static methods. Every call returns a distinct instance and queries
 * each provider once. The activity scope on the model has to be applied by the component that uses
 * this factory.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IMTestModel_Factory implements Factory<IMTestModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMTestModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public IMTestModel get() {
    // The constructor needs only the repository manager, and the two remaining dependencies are
    // set as fields on the new object in the next two steps.
    IMTestModel instance = new IMTestModel(repositoryManagerProvider.get());
    IMTestModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IMTestModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IMTestModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IMTestModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model keeps null Gson and Application fields until the
   * caller sets them.
   */
  public static IMTestModel newInstance(IRepositoryManager repositoryManager) {
    return new IMTestModel(repositoryManager);
  }
}
