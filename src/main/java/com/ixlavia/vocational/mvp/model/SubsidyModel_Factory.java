/*
 * Builds SubsidyModel instances for the dependency graph. Each get() pulls a repository manager,
 * Gson and Application from the three held providers, constructs the model with the manager, then
 * sets the two fields through SubsidyModel_MembersInjector. The static create wraps the providers
 * in a new factory. newInstance uses only the constructor argument, so mGson and mApplication stay
 * null until something injects them.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 这里采用的是,工厂抽象,对直接new对象进行管理,依赖注入升级
 */
public final class SubsidyModel_Factory implements Factory<SubsidyModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SubsidyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }


    // 供外部调用get()创建一个SubsidyModel的实例
    @Override
    public SubsidyModel get() {
        // The constructor has to run before the two setters, which need the instance. The
        // providers are asked in the order manager, Gson, Application on every call, and this
        // factory keeps no instance between calls.
        SubsidyModel instance = new SubsidyModel(repositoryManagerProvider.get());
        SubsidyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        SubsidyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }
    // 供外部调用create方法,创建一个Factory的实例
    public static SubsidyModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SubsidyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    // 创建一个 SubsidyModel 的对象（不注入成员）
    public static SubsidyModel newInstance(IRepositoryManager repositoryManager) {
        return new SubsidyModel(repositoryManager);
    }
}
