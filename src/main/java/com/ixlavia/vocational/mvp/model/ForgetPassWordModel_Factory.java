/*
 * Creates ForgetPassWordModel for Dagger in two steps. First the constructor receives the
 * repository manager, then the Gson and Application fields are set through the static setters of
 * ForgetPassWordModel_MembersInjector. Each get() builds a new model and reads all three providers
 * again, because the factory keeps no instance.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPassWordModel_Factory implements Factory<ForgetPassWordModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ForgetPassWordModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public ForgetPassWordModel get() {
        // The instance must exist before its fields can be assigned, so the constructor call
        // precedes both setters.
        ForgetPassWordModel instance = new ForgetPassWordModel(repositoryManagerProvider.get());
        ForgetPassWordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        ForgetPassWordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static ForgetPassWordModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new ForgetPassWordModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Skips field injection, so the returned model has null mGson and mApplication until something
     * injects them.
     */
    public static ForgetPassWordModel newInstance(IRepositoryManager repositoryManager) {
        return new ForgetPassWordModel(repositoryManager);
    }
}
