/*
 * Builds a StudyCertificateModel in two steps: get() constructs it with a repository manager from
 * its provider, then writes the Gson and Application fields through the static setters of
 * StudyCertificateModel_MembersInjector. Each call to get() asks every provider again and returns
 * a new model, because this factory keeps no cached instance. create() is the static way to build
 * the factory, and newInstance() builds a model without field injection.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudyCertificateModel_Factory implements Factory<StudyCertificateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCertificateModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyCertificateModel get() {
    // Construction has to come first, because the field setters need an existing instance to write
    // into.
    StudyCertificateModel instance = newInstance(repositoryManagerProvider.get());
    StudyCertificateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyCertificateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyCertificateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyCertificateModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StudyCertificateModel newInstance(IRepositoryManager repositoryManager) {
    return new StudyCertificateModel(repositoryManager);
  }
}
