/*
 * Sets FindModel's Gson and Application fields from two providers. injectMembers reads Gson first,
 * then Application, once per call. The static setters assign the fields directly, and
 * FindModel_Factory uses them to fill a model it has just constructed.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindModel_MembersInjector implements MembersInjector<FindModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FindModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * Only stores the providers. Values are fetched later, in injectMembers.
     */
    public static MembersInjector<FindModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FindModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(FindModel instance) {
        // Calling this again on the same model replaces both fields with fresh provider values.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(FindModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(FindModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
