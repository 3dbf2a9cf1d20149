/*
 * Implements Dagger's Factory for SnsCourseGroupModel. It stores providers for the repository
 * manager, Gson and Application. get constructs the model with the repository manager and then
 * sets both fields through SnsCourseGroupModel_MembersInjector before returning it.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsCourseGroupModel_Factory implements Factory<SnsCourseGroupModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SnsCourseGroupModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public SnsCourseGroupModel get() {
        // The constructor must run before the field setters, which act on this instance.
        SnsCourseGroupModel instance = new SnsCourseGroupModel(repositoryManagerProvider.get());
        // Providers are called on every get, so sharing depends on how they are scoped.
        SnsCourseGroupModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        SnsCourseGroupModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Static helper that only stores the providers.
     */
    public static SnsCourseGroupModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new SnsCourseGroupModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Builds a model without field injection, so its Gson and Application fields start null.
     */
    public static SnsCourseGroupModel newInstance(IRepositoryManager repositoryManager) {
        return new SnsCourseGroupModel(repositoryManager);
    }
}
