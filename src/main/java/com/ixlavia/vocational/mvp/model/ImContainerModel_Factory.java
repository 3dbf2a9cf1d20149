/*
 * Builds ImContainerModel for Dagger. The constructor receives the repository manager, then
 * ImContainerModel_MembersInjector's static setters assign the Gson and Application fields. The
 * factory holds no instance, so every get() returns a new model and reads all three providers
 * again.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImContainerModel_Factory implements Factory<ImContainerModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ImContainerModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public ImContainerModel get() {
        // Construction must come first because both setters write into the object it returns.
        ImContainerModel instance = new ImContainerModel(repositoryManagerProvider.get());
        ImContainerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        ImContainerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static ImContainerModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new ImContainerModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Calls only the constructor, so the returned model lacks mGson and mApplication until they
     * are injected separately.
     */
    public static ImContainerModel newInstance(IRepositoryManager repositoryManager) {
        return new ImContainerModel(repositoryManager);
    }
}
