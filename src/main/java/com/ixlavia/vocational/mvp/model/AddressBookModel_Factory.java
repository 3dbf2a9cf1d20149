/*
 * Builds AddressBookModel for Dagger: get() calls the constructor with a repository manager, then
 * sets mGson and mApplication through the members injector. Each get() makes a new instance and
 * pulls fresh values from all three providers.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModel_Factory implements Factory<AddressBookModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddressBookModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddressBookModel get() {
    // The constructor runs before the fields are set, so mGson and mApplication are still null
    // inside it.
    AddressBookModel instance = new AddressBookModel(repositoryManagerProvider.get());
    AddressBookModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddressBookModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddressBookModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddressBookModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor; the returned model has null mGson and mApplication until something
   * injects them.
   */
  public static AddressBookModel newInstance(IRepositoryManager repositoryManager) {
    return new AddressBookModel(repositoryManager);
  }
}
