/*
 * Builds WorkSignatureModel instances. get() constructs the model with a repository manager from
 * its provider and then sets Gson and Application via WorkSignatureModel_MembersInjector. The
 * static create returns a factory around the given providers, while newInstance returns a model
 * without injected fields.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSignatureModel_Factory implements Factory<WorkSignatureModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public WorkSignatureModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }


    @Override
    public WorkSignatureModel get() {
        // Each get() returns a new model. Asking the providers in the order manager, Gson,
        // Application keeps construction ahead of field injection.
        WorkSignatureModel instance = new WorkSignatureModel(repositoryManagerProvider.get());
        WorkSignatureModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        WorkSignatureModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static WorkSignatureModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new WorkSignatureModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * mGson and mApplication remain null on this instance until injected.
     */
    public static WorkSignatureModel newInstance(IRepositoryManager repositoryManager) {
        return new WorkSignatureModel(repositoryManager);
    }
}
