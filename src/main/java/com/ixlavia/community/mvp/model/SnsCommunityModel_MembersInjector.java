/*
 * Implements Dagger's MembersInjector for SnsCommunityModel and fills its Gson and Application
 * fields from providers. The static inject methods write one field each. The factory reuses them
 * right after construction.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsCommunityModel_MembersInjector implements MembersInjector<SnsCommunityModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SnsCommunityModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<SnsCommunityModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SnsCommunityModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Fills Gson first and then Application. Each value comes from a fresh provider call.
     */
    @Override
    public void injectMembers(SnsCommunityModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Writes the package-private field directly. This works only because this class is in the same
     * package as the model.
     */
    public static void injectMGson(SnsCommunityModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(SnsCommunityModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
