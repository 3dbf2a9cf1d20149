/*
 * Creates Home2Model for Dagger. The constructor takes the repository manager, and then
 * Home2Model_MembersInjector's static setters fill the Gson and Application fields. Every get()
 * call builds a separate model and reads all three providers again, since the factory caches
 * nothing.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Home2Model_Factory implements Factory<Home2Model> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public Home2Model_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public Home2Model get() {
        // Constructor injection runs first because the field setters need an existing instance to
        // write into.
        Home2Model instance = new Home2Model(repositoryManagerProvider.get());
        Home2Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
        Home2Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static Home2Model_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new Home2Model_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Uses the constructor alone, so the model's mGson and mApplication remain null unless
     * injected afterward.
     */
    public static Home2Model newInstance(IRepositoryManager repositoryManager) {
        return new Home2Model(repositoryManager);
    }
}
