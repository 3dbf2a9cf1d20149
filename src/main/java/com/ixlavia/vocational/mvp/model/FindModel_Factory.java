/*
 * Builds FindModel instances for Dagger. get() calls the constructor with the repository manager,
 * then sets the Gson and Application fields through FindModel_MembersInjector's static setters, so
 * every returned model is fully populated. The factory keeps no instance, so each get() builds a
 * new model and reads all three providers again.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindModel_Factory implements Factory<FindModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FindModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public FindModel get() {
        // The model has to exist before its fields can be assigned, so the constructor call comes
        // before both setters.
        FindModel instance = new FindModel(repositoryManagerProvider.get());
        FindModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        FindModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static FindModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FindModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Runs only the constructor, so mGson and mApplication stay null until something injects them.
     */
    public static FindModel newInstance(IRepositoryManager repositoryManager) {
        return new FindModel(repositoryManager);
    }
}
