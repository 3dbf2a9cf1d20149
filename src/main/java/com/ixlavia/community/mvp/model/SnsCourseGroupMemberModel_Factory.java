/*
 * Implements Dagger's Factory for SnsCourseGroupMemberModel. It keeps providers for the repository
 * manager, Gson and Application. Each get call builds a new model with the repository manager and
 * then fills both fields through SnsCourseGroupMemberModel_MembersInjector.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsCourseGroupMemberModel_Factory implements Factory<SnsCourseGroupMemberModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SnsCourseGroupMemberModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public SnsCourseGroupMemberModel get() {
        // Construction comes before field injection, because the setters need the finished
        // instance.
        SnsCourseGroupMemberModel instance = new SnsCourseGroupMemberModel(repositoryManagerProvider.get());
        // Each get call resolves Gson and Application again from their providers.
        SnsCourseGroupMemberModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        SnsCourseGroupMemberModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Wraps the providers without resolving them. Resolution happens only in get.
     */
    public static SnsCourseGroupMemberModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new SnsCourseGroupMemberModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Returns a model without field injection, leaving mGson and mApplication null.
     */
    public static SnsCourseGroupMemberModel newInstance(IRepositoryManager repositoryManager) {
        return new SnsCourseGroupMemberModel(repositoryManager);
    }
}
