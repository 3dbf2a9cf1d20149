/*
 * Creates StudyDiscussionReplyModel instances in two steps. First the constructor receives an
 * IRepositoryManager. Then StudyDiscussionReplyModel_MembersInjector fills the Gson and
 * Application fields. The three providers are stored once, and create is the static entry point
 * that wires them in.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyDiscussionReplyModel_Factory implements Factory<StudyDiscussionReplyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyDiscussionReplyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyDiscussionReplyModel get() {
    // Construction must come first, because the fields can only be set on an object that exists.
    // Every call builds a new model and asks each provider again.
    StudyDiscussionReplyModel instance =
        new StudyDiscussionReplyModel(repositoryManagerProvider.get());
    StudyDiscussionReplyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyDiscussionReplyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyDiscussionReplyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyDiscussionReplyModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model keeps Gson and Application null until a members
   * injector is applied.
   */
  public static StudyDiscussionReplyModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyDiscussionReplyModel(repositoryManager);
  }
}
