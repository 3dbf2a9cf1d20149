/*
 * Builds IMTaskModel instances for a Dagger graph. get() first takes the repository manager from
 * its provider for the constructor, then fills the Gson and Application fields through the static
 * setters in IMTaskModel_MembersInjector. Each get() call creates a new model and queries all
 * three providers again. Any scoping, such as the fragment scope on the model, has to come from
 * the surrounding component.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IMTaskModel_Factory implements Factory<IMTaskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMTaskModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public IMTaskModel get() {
    // Field injection can only follow this step, because the fields belong to the object the
    // constructor returns.
    IMTaskModel instance = new IMTaskModel(repositoryManagerProvider.get());
    IMTaskModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IMTaskModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IMTaskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IMTaskModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication stay null unless the caller injects them
   * afterwards, for example through IMTaskModel_MembersInjector.
   */
  public static IMTaskModel newInstance(IRepositoryManager repositoryManager) {
    return new IMTaskModel(repositoryManager);
  }
}
