/*
 * Creates CourseDetail2Model objects for injection. get() builds the model with a repository
 * manager from its provider, then sets mGson and mApplication through
 * CourseDetail2Model_MembersInjector. Each of the three providers is asked once per call, and each
 * call returns a new model. newInstance skips the field step entirely.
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
public final class CourseDetail2Model_Factory implements Factory<CourseDetail2Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseDetail2Model_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CourseDetail2Model get() {
    // The constructor runs before field injection because the helpers need the finished object; a
    // throwing provider here means no model and no further provider calls.
    CourseDetail2Model instance = new CourseDetail2Model(repositoryManagerProvider.get());
    CourseDetail2Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CourseDetail2Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CourseDetail2Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CourseDetail2Model_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Only the repository manager is set; mGson and mApplication stay null.
  public static CourseDetail2Model newInstance(IRepositoryManager repositoryManager) {
    return new CourseDetail2Model(repositoryManager);
  }
}
