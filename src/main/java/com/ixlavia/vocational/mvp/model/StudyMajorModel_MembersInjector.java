/*
 * Fills the mGson and mApplication fields of a StudyMajorModel that already exists, either from
 * the two providers kept at construction through injectMembers or from values passed to the static
 * setters. Because it writes the fields directly, they must stay visible to this package.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

// InjectMembers注入的英文是,成员注入
public final class StudyMajorModel_MembersInjector implements MembersInjector<StudyMajorModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public StudyMajorModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    // 在调用StudyMajorModel_MembersInjector.create方法时候,创建了一个实例
    public static MembersInjector<StudyMajorModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new StudyMajorModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Asks each provider for a value on every call, Gson first. If the Application provider
     * throws, mGson has already been replaced and mApplication keeps its old value.
     */
    @Override
    public void injectMembers(StudyMajorModel instance) {
        instance.mGson = mGsonProvider.get();
        instance.mApplication = mApplicationProvider.get();
    }

    // 注入到StudyMajorModel的mGson字段
    public static void injectMGson(StudyMajorModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    /**
     * Overwrites whatever is there, including a value set by injectMembers.
     */
    public static void injectMApplication(StudyMajorModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
