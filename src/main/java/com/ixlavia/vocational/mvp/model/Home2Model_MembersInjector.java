/*
 * Writes Home2Model's Gson and Application fields from two providers. injectMembers fetches Gson
 * first and Application second, once per call. The static setters assign the fields directly, and
 * Home2Model_Factory relies on them after construction.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Home2Model_MembersInjector implements MembersInjector<Home2Model> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public Home2Model_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * Holds the providers only. Nothing is fetched until injectMembers is called.
     */
    public static MembersInjector<Home2Model> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new Home2Model_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(Home2Model instance) {
        // A repeated call on the same model overwrites both fields with new provider values.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(Home2Model instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(Home2Model instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
