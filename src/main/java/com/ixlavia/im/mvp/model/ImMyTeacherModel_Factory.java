/*
 * Creates ImMyTeacherModel instances for a Dagger graph. get() builds the model from the
 * repository-manager provider, then fills the Gson and Application fields through
 * ImMyTeacherModel_MembersInjector's static setters. Each call returns a separate instance and
 * queries all three providers. Keeping a single instance per activity is left to the component
 * that uses this factory.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImMyTeacherModel_Factory implements Factory<ImMyTeacherModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ImMyTeacherModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ImMyTeacherModel get() {
    // The model has to exist before its fields can be set, which is why construction comes before
    // the two injector calls.
    ImMyTeacherModel instance = new ImMyTeacherModel(repositoryManagerProvider.get());
    ImMyTeacherModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ImMyTeacherModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ImMyTeacherModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ImMyTeacherModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, so the Gson and Application fields stay null until they are
   * injected separately, for example with ImMyTeacherModel_MembersInjector.
   */
  public static ImMyTeacherModel newInstance(IRepositoryManager repositoryManager) {
    return new ImMyTeacherModel(repositoryManager);
  }
}
