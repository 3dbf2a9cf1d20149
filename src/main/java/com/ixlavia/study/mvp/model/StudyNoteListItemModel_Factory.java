/*
 * Builds StudyNoteListItemModel instances. get constructs the model with a repository manager,
 * then sets its Gson and Application fields through StudyNoteListItemModel_MembersInjector.
 * Callers therefore receive a model whose three dependencies are all populated from the providers
 * this factory holds.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyNoteListItemModel_Factory implements Factory<StudyNoteListItemModel> {
  /**
   * Feeds the constructor; the Gson and Application providers feed the field setters called after
   * it.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyNoteListItemModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyNoteListItemModel get() {
    // A new model is created on every call, and each provider is queried again each time.
    StudyNoteListItemModel instance = new StudyNoteListItemModel(repositoryManagerProvider.get());
    StudyNoteListItemModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyNoteListItemModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyNoteListItemModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyNoteListItemModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only; the Gson and Application fields remain null unless an injector sets them
   * afterwards.
   */
  public static StudyNoteListItemModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyNoteListItemModel(repositoryManager);
  }
}
