/*
 * Fills the Gson and Application fields of an already built FaceRecognModel from two Dagger
 * providers. injectMembers reads each provider once per call, Gson first and then Application, and
 * passes the values to the static setters. Code that has just constructed a model can also call
 * those setters directly.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceRecognModel_MembersInjector implements MembersInjector<FaceRecognModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FaceRecognModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * Only wraps the two providers. Nothing is read from them until injectMembers runs.
     */
    public static MembersInjector<FaceRecognModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FaceRecognModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(FaceRecognModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(FaceRecognModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(FaceRecognModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
