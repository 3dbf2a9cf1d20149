/*
 * Sets ImContainerModel's Gson and Application fields from two providers. injectMembers fetches
 * Gson and then Application, once per call. The static setters assign the fields directly, and
 * ImContainerModel_Factory uses them on a model it has just built.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImContainerModel_MembersInjector implements MembersInjector<ImContainerModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ImContainerModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * Only keeps the providers. Their values are fetched when injectMembers runs.
     */
    public static MembersInjector<ImContainerModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new ImContainerModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(ImContainerModel instance) {
        // Injecting the same model again replaces both fields with the values the providers return
        // this time.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(
            ImContainerModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(
            ImContainerModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
