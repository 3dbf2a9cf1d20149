/*
 * Creates Main2Model instances for dependency injection. get builds the model with a repository
 * manager from one provider, then uses Main2Model_MembersInjector to set Gson and Application from
 * the other two. The constructor therefore always runs before field injection, and each get call
 * queries all three providers afresh.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Main2Model_Factory implements Factory<Main2Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Main2Model_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public Main2Model get() {
    // Construction comes first, so neither injected field is available inside the Main2Model
    // constructor.
    Main2Model instance = new Main2Model(repositoryManagerProvider.get());
    Main2Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Main2Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Main2Model_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new Main2Model_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model through the constructor alone, leaving Gson and Application null until
   * someone injects them.
   */
  public static Main2Model newInstance(IRepositoryManager repositoryManager) {
    return new Main2Model(repositoryManager);
  }
}
