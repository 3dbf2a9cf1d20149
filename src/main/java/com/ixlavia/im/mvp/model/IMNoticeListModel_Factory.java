/*
 * Supplies IMNoticeListModel objects to Dagger. get() first calls newInstance with a repository
 * manager, then sets Gson and Application through IMNoticeListModel_MembersInjector's static
 * setters before returning. create stores the three providers once, and each get() asks them
 * again, so a fresh model comes back per call unless the component caches results.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IMNoticeListModel_Factory implements Factory<IMNoticeListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMNoticeListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public IMNoticeListModel get() {
    // Field setters need the object to exist, so mGson and mApplication are still null while the
    // constructor runs.
    IMNoticeListModel instance = newInstance(repositoryManagerProvider.get());
    IMNoticeListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IMNoticeListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IMNoticeListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IMNoticeListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static IMNoticeListModel newInstance(IRepositoryManager repositoryManager) {
    return new IMNoticeListModel(repositoryManager);
  }
}
