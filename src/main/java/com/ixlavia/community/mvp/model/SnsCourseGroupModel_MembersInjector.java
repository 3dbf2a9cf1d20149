/*
 * Implements Dagger's MembersInjector for SnsCourseGroupModel. injectMembers pulls a Gson and an
 * Application from their providers and assigns them with the static setters. The factory reuses
 * the same setters after construction.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsCourseGroupModel_MembersInjector implements MembersInjector<SnsCourseGroupModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SnsCourseGroupModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<SnsCourseGroupModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SnsCourseGroupModel_MembersInjector(
                mGsonProvider, mApplicationProvider);
    }

    /**
     * Assigns both fields in turn, each from its own provider call.
     */
    @Override
    public void injectMembers(SnsCourseGroupModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Direct write to a package-private field, which requires this class to share the model's
     * package.
     */
    public static void injectMGson(SnsCourseGroupModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(SnsCourseGroupModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
