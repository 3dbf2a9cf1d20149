/*
 * Injects Gson and Application into an existing UniversityModel, either through the stored
 * providers or through static setters taking explicit values, as UniversityModel_Factory does.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UniversityModel_MembersInjector implements MembersInjector<UniversityModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public UniversityModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<UniversityModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new UniversityModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Fetches one value from each provider per call and assigns it, with the Gson assignment
     * first.
     */
    @Override
    public void injectMembers(UniversityModel instance) {
        instance.mGson = mGsonProvider.get();
        instance.mApplication = mApplicationProvider.get();
    }

    public static void injectMGson(UniversityModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(UniversityModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
