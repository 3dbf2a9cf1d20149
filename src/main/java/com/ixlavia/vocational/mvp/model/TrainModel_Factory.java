/*
 * Creates TrainModel instances on request. get() builds the model with a repository manager from
 * its provider, then fills mGson and mApplication through TrainModel_MembersInjector's static
 * setters. create only wraps the three providers. newInstance skips field injection entirely.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainModel_Factory implements Factory<TrainModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public TrainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }


    @Override
    public TrainModel get() {
        // Every call yields a new model with freshly provided values. Any sharing across calls
        // depends on the providers passed in, not on this class.
        TrainModel instance = new TrainModel(repositoryManagerProvider.get());
        TrainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        TrainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static TrainModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new TrainModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The returned model has null mGson and mApplication until injectMembers or the static setters
     * run.
     */
    public static TrainModel newInstance(IRepositoryManager repositoryManager) {
        return new TrainModel(repositoryManager);
    }
}
