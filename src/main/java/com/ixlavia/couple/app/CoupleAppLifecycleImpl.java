package com.ixlavia.couple.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;

/**
 * Attached to the base Application's lifecycle through CoupleGlobalConfiguration. Keeps the
 * Application, which the module's statics (CoupleGlobal, repositories, parsers) use as their
 * context.
 */
public class CoupleAppLifecycleImpl implements AppLifecycles {

    private static Application application;

    public static Application getInstance() {
        return application;
    }

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        CoupleAppLifecycleImpl.application = application;
    }

    @Override
    public void onTerminate(Application application) {
    }
}
