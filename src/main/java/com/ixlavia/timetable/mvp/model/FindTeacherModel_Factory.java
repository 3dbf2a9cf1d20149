/*
 * Creates FindTeacherModel objects for Dagger in two steps. get() first builds one through its
 * constructor with the repository manager, then sets its Gson and Application fields through
 * FindTeacherModel_MembersInjector. Each get() call reads all three providers again and returns a
 * new object; create and newInstance are static entry points that skip the stored providers.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindTeacherModel_Factory implements Factory<FindTeacherModel> {
  /**
   * Feeds only the constructor; the two providers below feed the fields that are set after
   * construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FindTeacherModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The fields can only be set once the object exists, so injection has to follow the constructor
   * call.
   */
  @Override
  public FindTeacherModel get() {
    FindTeacherModel instance = new FindTeacherModel(repositoryManagerProvider.get());
    FindTeacherModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FindTeacherModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FindTeacherModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FindTeacherModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone, so mGson and mApplication stay null on the returned model.
   */
  public static FindTeacherModel newInstance(IRepositoryManager repositoryManager) {
    return new FindTeacherModel(repositoryManager);
  }
}
