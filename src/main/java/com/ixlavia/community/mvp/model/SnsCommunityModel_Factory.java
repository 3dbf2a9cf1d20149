/*
 * Implements Dagger's Factory to build SnsCommunityModel. It keeps one Provider per dependency.
 * Each get call creates a new model with the repository manager and then sets the Gson and
 * Application fields through SnsCommunityModel_MembersInjector. A model built this way has both
 * fields filled before it is returned.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsCommunityModel_Factory implements Factory<SnsCommunityModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SnsCommunityModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public SnsCommunityModel get() {
        // The constructor must run first, because field injection needs the instance it creates.
        SnsCommunityModel instance = new SnsCommunityModel(repositoryManagerProvider.get());
        // Each get call asks the providers again, so the scope of whatever they supply decides
        // whether instances share a Gson.
        SnsCommunityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        SnsCommunityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Static entry point that wraps the three providers without calling any of them yet.
     */
    public static SnsCommunityModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new SnsCommunityModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Builds a model with no field injection, so mGson and mApplication stay null unless someone
     * injects them afterwards.
     */
    public static SnsCommunityModel newInstance(IRepositoryManager repositoryManager) {
        return new SnsCommunityModel(repositoryManager);
    }
}
