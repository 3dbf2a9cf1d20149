/*
 * Stand-in for ARouter (com.alibaba.android.arouter.launcher.ARouter). ARouter finds its routes by
 * scanning the app's dex files, which this host has not; here init(Application) reads them from the
 * manifest: each declared activity whose class carries @Route, and each class named by an
 * application meta-data entry whose value is "ARouter" (for fragments and IProvider services, which
 * the manifest does not declare), e.g.
 *   <meta-data android:name="com.ixlavia.vocational.external.UserInfoServiceImpl" android:value="ARouter"/>
 * A path with no route is logged and navigates to null, as ARouter does.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one map from path to route class and one of provider singletons, and resolves a Postcard
 * to an activity start, a provider or a new fragment; it runs no interceptors, degrade service or
 * navigation callback, unlike ARouter.
 */
public final class ARouter {
    private static final String TAG = "ARouter::";
    private static final String ROUTE_VALUE = "ARouter";
    private static final ARouter INSTANCE = new ARouter();
    private static volatile Application sApplication;

    private final Map<String, Class<?>> mRoutes = new HashMap<>();
    private final Map<Class<?>, IProvider> mProviders = new HashMap<>();

    private ARouter() {
    }

    /**
     * Each call here rebuilds the routes and drops any providers already made, whereas ARouter
     * ignores init after the first.
     */
    public static synchronized void init(Application application) {
        sApplication = application;
        INSTANCE.mRoutes.clear();
        INSTANCE.mProviders.clear();
        PackageManager pm = application.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    INSTANCE.addRoute(activity.name, false);
                }
            }
            ApplicationInfo appInfo = pm.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    if (ROUTE_VALUE.equals(appInfo.metaData.get(key))) INSTANCE.addRoute(key, true);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(TAG + "cannot read the manifest", e);
        }
    }

    private void addRoute(String className, boolean required) {
        Class<?> target;
        try {
            target = Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            if (required) throw new IllegalStateException(TAG + "no route class " + className, e);
            return;
        }
        Route route = target.getAnnotation(Route.class);
        if (route == null) {
            if (required) throw new IllegalStateException(TAG + className + " has no @Route");
            return;
        }
        mRoutes.put(route.path(), target);
    }

    public static ARouter getInstance() {
        // ARouter throws its InitException here, not IllegalStateException.
        if (sApplication == null) throw new IllegalStateException(TAG + "Init::Invoke init(context) first!");
        return INSTANCE;
    }

    public Postcard build(String path) {
        // ARouter throws its HandlerException here.
        if (path == null || path.isEmpty()) throw new IllegalArgumentException(TAG + "Parameter is invalid!");
        return new Postcard(path);
    }

    /** The service that implements the given interface (created and init'ed once), or null. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T navigation(Class<? extends T> service) {
        for (Class<?> target : mRoutes.values()) {
            if (service.isAssignableFrom(target) && IProvider.class.isAssignableFrom(target)) {
                return (T) provider(target);
            }
        }
        Log.w(TAG, "No provider matched! service=" + service.getName());
        return null;
    }

    public Object navigation(Context context, Postcard postcard) {
        Class<?> target;
        synchronized (this) {
            target = mRoutes.get(postcard.getPath());
        }
        if (target == null) {
            Log.w(TAG, "There's no route matched! Path = [" + postcard.getPath() + "]");
            return null;
        }
        Context current = context != null ? context : sApplication;
        if (Activity.class.isAssignableFrom(target)) {
            Intent intent = new Intent(current, target);
            intent.putExtras(postcard.getExtras());
            if (postcard.getFlags() != 0) intent.setFlags(postcard.getFlags());
            if (!(current instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            current.startActivity(intent);
            return null;
        }
        if (IProvider.class.isAssignableFrom(target)) {
            synchronized (this) {
                return provider(target);
            }
        }
        try {
            Object instance = target.getDeclaredConstructor().newInstance();
            Bundle extras = postcard.getExtras();
            if (instance instanceof androidx.fragment.app.Fragment) {
                ((androidx.fragment.app.Fragment) instance).setArguments(extras);
            } else if (instance instanceof android.app.Fragment) {
                ((android.app.Fragment) instance).setArguments(extras);
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Fetch fragment instance error, " + target.getName(), e);
            return null;
        }
    }

    private IProvider provider(Class<?> target) {
        IProvider provider = mProviders.get(target);
        if (provider == null) {
            try {
                provider = (IProvider) target.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(TAG + "Init provider failed! " + target.getName(), e);
            }
            provider.init(sApplication);
            mProviders.put(target, provider);
        }
        return provider;
    }
}
