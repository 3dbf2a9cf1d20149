/*
 * Writes the two injected fields of an existing TrainModel, from stored providers via
 * injectMembers or from explicit values via the static setters that TrainModel_Factory uses after
 * construction.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainModel_MembersInjector implements MembersInjector<TrainModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public TrainModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<TrainModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new TrainModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Both fields are replaced on each call, so calling it again swaps in whatever the providers
     * return now.
     */
    @Override
    public void injectMembers(TrainModel instance) {
        instance.mGson = mGsonProvider.get();
        instance.mApplication = mApplicationProvider.get();
    }

    public static void injectMGson(TrainModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(TrainModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
