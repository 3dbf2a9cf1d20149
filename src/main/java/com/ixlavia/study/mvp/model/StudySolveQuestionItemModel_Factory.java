/*
 * Creates StudySolveQuestionItemModel objects for Dagger. get() first constructs one through
 * newInstance using the repository manager provider. It then hands fresh values from the Gson and
 * Application providers to the static setters of StudySolveQuestionItemModel_MembersInjector.
 * create() only wraps the three providers; no provider is read until get() is called.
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
public final class StudySolveQuestionItemModel_Factory implements Factory<StudySolveQuestionItemModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudySolveQuestionItemModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudySolveQuestionItemModel get() {
    // The field setters run after construction because they need the instance, so the model's
    // constructor cannot rely on mGson or mApplication.
    StudySolveQuestionItemModel instance = newInstance(repositoryManagerProvider.get());
    StudySolveQuestionItemModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudySolveQuestionItemModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudySolveQuestionItemModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudySolveQuestionItemModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Builds the model without field injection; a caller using this alone leaves mGson and
  // mApplication null.
  public static StudySolveQuestionItemModel newInstance(IRepositoryManager repositoryManager) {
    return new StudySolveQuestionItemModel(repositoryManager);
  }
}
