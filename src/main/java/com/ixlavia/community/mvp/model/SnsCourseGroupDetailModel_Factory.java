/*
 * Implements Dagger's Factory for SnsCourseGroupDetailModel. It holds providers for the repository
 * manager, Gson and Application. get constructs the model with the repository manager and then
 * sets both fields through SnsCourseGroupDetailModel_MembersInjector, so the returned model is
 * fully populated.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsCourseGroupDetailModel_Factory implements Factory<SnsCourseGroupDetailModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SnsCourseGroupDetailModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public SnsCourseGroupDetailModel get() {
        // The instance must exist before field injection, so the constructor runs first.
        SnsCourseGroupDetailModel instance = new SnsCourseGroupDetailModel(repositoryManagerProvider.get());
        // Providers are asked anew on every get call, and their own scoping decides whether
        // instances are shared.
        SnsCourseGroupDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        SnsCourseGroupDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Static helper that stores the providers. No dependency is resolved until get is called.
     */
    public static SnsCourseGroupDetailModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new SnsCourseGroupDetailModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Skips field injection entirely, so the returned model has null mGson and mApplication.
     */
    public static SnsCourseGroupDetailModel newInstance(IRepositoryManager repositoryManager) {
        return new SnsCourseGroupDetailModel(repositoryManager);
    }
}
