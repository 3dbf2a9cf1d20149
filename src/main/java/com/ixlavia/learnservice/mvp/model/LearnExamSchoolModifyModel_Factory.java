/*
 * Builds LearnExamSchoolModifyModel instances from three providers. The repository manager
 * provider feeds the constructor, and the Gson and Application providers feed the members
 * injector's static setters afterwards. create bundles the providers into a factory, and
 * newInstance builds a model from a repository manager alone, without setting its fields.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnExamSchoolModifyModel_Factory implements Factory<LearnExamSchoolModifyModel> {
  /**
   * Supplies the only constructor argument.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Read only inside get, after construction.
   */
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnExamSchoolModifyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LearnExamSchoolModifyModel get() {
    // Each call draws once from every provider and returns a new model. Fields are assigned only
    // after the constructor has returned, so the constructor cannot rely on mGson or mApplication.
    LearnExamSchoolModifyModel instance = new LearnExamSchoolModifyModel(repositoryManagerProvider.get());
    LearnExamSchoolModifyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearnExamSchoolModifyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnExamSchoolModifyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnExamSchoolModifyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Performs no field injection: the returned model keeps mGson and mApplication null until a
   * members injector fills them.
   */
  public static LearnExamSchoolModifyModel newInstance(IRepositoryManager repositoryManager) {
    return new LearnExamSchoolModifyModel(repositoryManager);
  }
}
