/*
 * Builds ContactsModel instances for dependency injection. get() constructs the model with a
 * repository manager from its provider and then fills the Gson and Application fields through
 * ContactsModel_MembersInjector's static setters. Each get() call asks every provider again rather
 * than reusing earlier values.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsModel_Factory implements Factory<ContactsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContactsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ContactsModel get() {
    // The field setters need a built instance, so construction runs first and both fields are null
    // until the next two lines.
    ContactsModel instance = new ContactsModel(repositoryManagerProvider.get());
    ContactsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ContactsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ContactsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContactsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection, leaving mGson and mApplication null on the returned model.
   */
  public static ContactsModel newInstance(IRepositoryManager repositoryManager) {
    return new ContactsModel(repositoryManager);
  }
}
