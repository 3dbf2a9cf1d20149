/*
 * Assigns ForgetPassWordModel's Gson and Application fields from two providers. injectMembers
 * reads the Gson provider and then the Application provider, once per call. The static setters
 * write the fields directly, and ForgetPassWordModel_Factory uses them after constructing a model.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPassWordModel_MembersInjector implements MembersInjector<ForgetPassWordModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ForgetPassWordModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * Wraps the providers without reading them. Values are fetched only in injectMembers.
     */
    public static MembersInjector<ForgetPassWordModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new ForgetPassWordModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(ForgetPassWordModel instance) {
        // Injecting the same model twice overwrites both fields with whatever the providers return
        // the second time.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(
            ForgetPassWordModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(
            ForgetPassWordModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
