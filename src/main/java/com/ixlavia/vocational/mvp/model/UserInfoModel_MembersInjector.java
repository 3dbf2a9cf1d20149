/*
 * Sets mGson and mApplication on an existing UserInfoModel, from the providers stored at
 * construction or from values passed to the static setters used by UserInfoModel_Factory.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoModel_MembersInjector implements MembersInjector<UserInfoModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public UserInfoModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<UserInfoModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new UserInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Each call reads both providers again and overwrites the two fields.
     */
    @Override
    public void injectMembers(UserInfoModel instance) {
        instance.mGson = mGsonProvider.get();
        instance.mApplication = mApplicationProvider.get();
    }

    public static void injectMGson(UserInfoModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(UserInfoModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
