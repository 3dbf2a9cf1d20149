/*
 * Produces UniversityModel instances. get() constructs one with the provided repository manager
 * and then injects Gson and Application through UniversityModel_MembersInjector. The static create
 * and newInstance give a factory or a bare, uninjected model.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UniversityModel_Factory implements Factory<UniversityModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public UniversityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }


    @Override
    public UniversityModel get() {
        // The model is fully built only after both setters run, so code reading its fields must
        // use the returned instance, not one made by newInstance.
        UniversityModel instance = new UniversityModel(repositoryManagerProvider.get());
        UniversityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        UniversityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static UniversityModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new UniversityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Fields stay null here; the caller has to inject them if it needs them.
     */
    public static UniversityModel newInstance(IRepositoryManager repositoryManager) {
        return new UniversityModel(repositoryManager);
    }
}
