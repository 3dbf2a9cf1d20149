/*
 * Creates UserInfoModel instances for the activity graph. get() constructs the model with the
 * provided repository manager and then uses UserInfoModel_MembersInjector to set Gson and
 * Application. create wraps the providers, and newInstance returns an uninjected model.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoModel_Factory implements Factory<UserInfoModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public UserInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }


    @Override
    public UserInfoModel get() {
        // Setters must follow construction. If the Gson provider throws, the half-built model is
        // dropped and never returned.
        UserInfoModel instance = new UserInfoModel(repositoryManagerProvider.get());
        UserInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        UserInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static UserInfoModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new UserInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Returns a model whose mGson and mApplication are still null.
     */
    public static UserInfoModel newInstance(IRepositoryManager repositoryManager) {
        return new UserInfoModel(repositoryManager);
    }
}
