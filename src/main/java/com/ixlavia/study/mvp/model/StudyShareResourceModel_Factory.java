/*
 * Produces StudyShareResourceModel instances for Dagger in two steps. get() first constructs the
 * model through newInstance with a repository manager. It then fills the model's Gson and
 * Application fields through the static setters of StudyShareResourceModel_MembersInjector. Each
 * provider is queried once per get() call, so whether instances share values depends on how those
 * providers are scoped.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudyShareResourceModel_Factory implements Factory<StudyShareResourceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyShareResourceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyShareResourceModel get() {
    // Construction must come before the field setters, because they write into an existing object.
    // The constructor therefore never sees mGson or mApplication set.
    StudyShareResourceModel instance = newInstance(repositoryManagerProvider.get());
    StudyShareResourceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyShareResourceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyShareResourceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyShareResourceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StudyShareResourceModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyShareResourceModel(repositoryManager);
  }
}
