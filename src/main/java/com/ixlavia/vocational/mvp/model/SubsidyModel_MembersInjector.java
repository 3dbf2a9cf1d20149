/*
 * Sets the two injected fields of a SubsidyModel that already exists. injectMembers reads both
 * values from the providers given at construction. The static injectMGson and injectMApplication
 * take the value directly, and SubsidyModel_Factory calls that pair right after the constructor.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

//  MembersInjector<SubsidyModel> 成员注入器 "Members Injectors" 注入一个已经存在的实例类，
// "Providers" 创建一个新的实例。
public final class SubsidyModel_MembersInjector implements MembersInjector<SubsidyModel> {

    /**
     * Asked once per injectMembers call; the static setters never touch it.
     */
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public SubsidyModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {

        this.mGsonProvider = mGsonProvider;

        this.mApplicationProvider = mApplicationProvider;

    }

    // 供其他调用者,创建对象
    public static MembersInjector<SubsidyModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SubsidyModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    // 给内部的 mGson与mApplication 注入值
    @Override
    public void injectMembers(SubsidyModel instance) {
        // 注入值
        instance.mGson = mGsonProvider.get();
        instance.mApplication = mApplicationProvider.get();

    }

    // 外面调用此类时,用来给 SubsidyModel 的mGson与mApplication 通过public static void方法注入值
    public static void injectMGson(SubsidyModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    /**
     * Replaces any earlier value; passing null clears the field just as onDestroy does.
     */
    public static void injectMApplication(SubsidyModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
