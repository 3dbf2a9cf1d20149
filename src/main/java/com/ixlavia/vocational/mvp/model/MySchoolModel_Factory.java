/*
 * Builds a MySchoolModel for Dagger in two steps. First the constructor receives an
 * IRepositoryManager from its provider. Then the Gson and Application fields are set through the
 * static setters of MySchoolModel_MembersInjector. create wraps the three providers into a
 * factory, and newInstance only runs the constructor.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MySchoolModel_Factory implements Factory<MySchoolModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MySchoolModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MySchoolModel get() {
    // The constructor runs before field injection, so mGson and mApplication are still null inside
    // the constructor. Each call to get builds a new model.
    MySchoolModel instance = new MySchoolModel(repositoryManagerProvider.get());
    MySchoolModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MySchoolModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MySchoolModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MySchoolModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This skips field injection, so a model made here keeps a null Gson and a null Application
   * until something injects them.
   */
  public static MySchoolModel newInstance(IRepositoryManager repositoryManager) {
    return new MySchoolModel(repositoryManager);
  }
}
