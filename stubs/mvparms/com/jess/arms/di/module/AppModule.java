/*
 * Stand-in for MVPArms (com.jess.arms): the app-wide Gson, AppManager and IRepositoryManager.
 */
package com.jess.arms.di.module;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class AppModule {
    @Singleton
    @Provides
    static Gson provideGson() {
        // This stub builds a plain Gson, while MVPArms first lets the GsonConfiguration set in
        // GlobalConfigModule adjust the builder.
        return new GsonBuilder().create();
    }

    @Singleton
    @Provides
    static AppManager provideAppManager(Application application) {
        return AppManager.getAppManager().init(application);
    }

    @Binds
    abstract IRepositoryManager bindRepositoryManager(RepositoryManager repositoryManager);
}
