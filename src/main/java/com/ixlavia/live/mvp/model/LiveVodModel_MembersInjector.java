/*
 * Injects a Gson instance and the Application into a LiveVodModel's fields after the model is
 * built. injectMembers takes a fresh value from each Provider on every call and passes it to the
 * static injectMGson and injectMApplication helpers, which assign the fields directly. Those
 * fields must therefore be reachable from this package.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveVodModel_MembersInjector implements MembersInjector<LiveVodModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public LiveVodModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<LiveVodModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new LiveVodModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(LiveVodModel instance) {
        // Gson is set before Application, and neither assignment reads the other, so the order
        // carries no dependency.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(LiveVodModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(LiveVodModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
