/*
 * Creates CourseDetail3Model objects. get() asks the repository-manager provider for the
 * constructor argument, builds the model, then sets mGson and mApplication through
 * CourseDetail3Model_MembersInjector. Each provider is asked once per call, and every call returns
 * a new model. create only stores the three providers, and newInstance runs the constructor alone.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseDetail3Model_Factory implements Factory<CourseDetail3Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseDetail3Model_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CourseDetail3Model get() {
    // Construction comes first because the injector helpers write into this object; if this
    // provider throws, the Gson and Application providers are never asked.
    CourseDetail3Model instance = new CourseDetail3Model(repositoryManagerProvider.get());
    CourseDetail3Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CourseDetail3Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CourseDetail3Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CourseDetail3Model_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CourseDetail3Model newInstance(IRepositoryManager repositoryManager) {
    // The returned model keeps null mGson and mApplication unless they are injected afterwards.
    return new CourseDetail3Model(repositoryManager);
  }
}
