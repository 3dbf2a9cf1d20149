/*
 * Produces StudyCourseCommentModel instances for Dagger in two steps: the constructor receives the
 * repository manager, and the members injector's static setters then assign Gson and the
 * Application. The providers are fixed when the factory is built and are queried again on every
 * get().
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyCourseCommentModel_Factory implements Factory<StudyCourseCommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCourseCommentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyCourseCommentModel get() {
    // Construction has to come first because the later setters write into this instance; each
    // get() yields a separate model.
    StudyCourseCommentModel instance =
        new StudyCourseCommentModel(repositoryManagerProvider.get());
    StudyCourseCommentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyCourseCommentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyCourseCommentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyCourseCommentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor, so the returned model has null Gson and Application fields until
   * they are injected.
   */
  public static StudyCourseCommentModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyCourseCommentModel(repositoryManager);
  }
}
