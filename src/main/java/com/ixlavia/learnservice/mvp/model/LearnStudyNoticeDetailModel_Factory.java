/*
 * Constructs LearnStudyNoticeDetailModel for Dagger. The repository manager from its provider goes
 * into the constructor. Gson and Application are then written through
 * LearnStudyNoticeDetailModel_MembersInjector's static setters, and the ready instance is
 * returned. Providers are fixed at construction, but every get() call queries them again and
 * yields a separate model.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnStudyNoticeDetailModel_Factory implements Factory<LearnStudyNoticeDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnStudyNoticeDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearnStudyNoticeDetailModel get() {
    // The model must exist before its fields can be injected, so the constructor call leads.
    LearnStudyNoticeDetailModel instance = new LearnStudyNoticeDetailModel(repositoryManagerProvider.get());
    LearnStudyNoticeDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnStudyNoticeDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnStudyNoticeDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnStudyNoticeDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection; callers of this method get a model whose Gson and Application
   * references are null.
   */
  public static LearnStudyNoticeDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnStudyNoticeDetailModel(repositoryManager);
  }
}
