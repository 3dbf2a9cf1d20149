/*
 * Implements Dagger's MembersInjector for SnsCourseGroupDetailModel. injectMembers pulls a Gson
 * and an Application from their providers and assigns them with the static setters. The factory
 * calls the same setters after construction.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsCourseGroupDetailModel_MembersInjector implements MembersInjector<SnsCourseGroupDetailModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SnsCourseGroupDetailModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<SnsCourseGroupDetailModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SnsCourseGroupDetailModel_MembersInjector(
                mGsonProvider, mApplicationProvider);
    }

    /**
     * Runs both setters in turn. Each value comes from its own provider call.
     */
    @Override
    public void injectMembers(SnsCourseGroupDetailModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Assigns the package-private field directly, which requires this class to share the model's
     * package.
     */
    public static void injectMGson(SnsCourseGroupDetailModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(SnsCourseGroupDetailModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
