/*
 * Implements Dagger's MembersInjector for SnsCourseGroupMemberModel. injectMembers obtains a Gson
 * and an Application and assigns them through the two static setters. The factory also calls these
 * setters right after construction.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsCourseGroupMemberModel_MembersInjector implements MembersInjector<SnsCourseGroupMemberModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SnsCourseGroupMemberModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<SnsCourseGroupMemberModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SnsCourseGroupMemberModel_MembersInjector(
                mGsonProvider, mApplicationProvider);
    }

    /**
     * Sets Gson, then Application, each from a fresh provider call.
     */
    @Override
    public void injectMembers(SnsCourseGroupMemberModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Writes the package-private field directly, so this class must stay in the model's package.
     */
    public static void injectMGson(SnsCourseGroupMemberModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(SnsCourseGroupMemberModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
