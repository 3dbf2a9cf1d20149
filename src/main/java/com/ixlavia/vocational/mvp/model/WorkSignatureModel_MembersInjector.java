/*
 * Injects the Gson and Application fields of an existing WorkSignatureModel, either from the two
 * providers kept here or from values passed to the static setters.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSignatureModel_MembersInjector implements MembersInjector<WorkSignatureModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public WorkSignatureModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<WorkSignatureModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new WorkSignatureModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Reads both providers each time and overwrites the current field values.
     */
    @Override
    public void injectMembers(WorkSignatureModel instance) {
        instance.mGson = mGsonProvider.get();
        instance.mApplication = mApplicationProvider.get();
    }

    /**
     * Assigns the given Gson as it is; a null argument leaves the field null.
     */
    public static void injectMGson(WorkSignatureModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(WorkSignatureModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
