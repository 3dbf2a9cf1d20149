/*
 * Creates SelectCompanyModel objects for the dependency graph in two steps. First it calls the
 * constructor with a repository manager from its provider, then it writes Gson and Application
 * through the static setters of SelectCompanyModel_MembersInjector. create only stores the three
 * providers. newInstance runs the constructor step alone, so the model it returns has both fields
 * null until a members injector runs on it.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCompanyModel_Factory implements Factory<SelectCompanyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectCompanyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SelectCompanyModel get() {
    // The constructor has to run first because the field setters need an existing instance. Each
    // get() builds a new object and asks all three providers again.
    SelectCompanyModel instance = new SelectCompanyModel(repositoryManagerProvider.get());
    SelectCompanyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SelectCompanyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SelectCompanyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectCompanyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SelectCompanyModel newInstance(IRepositoryManager repositoryManager) {
    return new SelectCompanyModel(repositoryManager);
  }
}
