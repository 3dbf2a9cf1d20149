/*
 * Supplies InfoCollection2Model instances for dependency injection and keeps one provider per
 * dependency. get() first runs the constructor with the repository manager, then fills the two
 * field dependencies through the members injector. Each get() call asks the providers again and
 * returns a new model. create builds the factory itself, and newInstance runs only the
 * constructor.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoCollection2Model_Factory implements Factory<InfoCollection2Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InfoCollection2Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InfoCollection2Model get() {
    // The constructor must run before field injection because the fields belong to the instance;
    // skipping the next two calls would leave mGson and mApplication null.
    InfoCollection2Model instance = new InfoCollection2Model(repositoryManagerProvider.get());
    InfoCollection2Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InfoCollection2Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor; offered as a static entry point for wiring code.
   */
  public static InfoCollection2Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InfoCollection2Model_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication stay null unless the caller injects them
   * afterwards.
   */
  public static InfoCollection2Model newInstance(IRepositoryManager repositoryManager) {
    return new InfoCollection2Model(repositoryManager);
  }
}
