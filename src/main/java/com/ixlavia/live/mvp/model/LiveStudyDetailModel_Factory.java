/*
 * Produces LiveStudyDetailModel in two stages: the constructor receives the repository manager,
 * then LiveStudyDetailModel_MembersInjector's static setters assign mGson and mApplication. get()
 * reads every provider on each call, so each call returns a separate model built from the
 * providers' current values. newInstance calls only the constructor and leaves both injected
 * fields unset.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LiveStudyDetailModel_Factory implements Factory<LiveStudyDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LiveStudyDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LiveStudyDetailModel get() {
    // The object must be created before its fields can be assigned, so the constructor runs first.
    LiveStudyDetailModel instance = new LiveStudyDetailModel(repositoryManagerProvider.get());
    LiveStudyDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LiveStudyDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LiveStudyDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LiveStudyDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LiveStudyDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new LiveStudyDetailModel(repositoryManager);
  }
}
