/*
 * Hooks the active module into the application's lifecycle callbacks, but the three lifecycle
 * methods do nothing. installCockroach holds the crash-handler setup and skips installation when
 * USE_CANARY is true.
 */
package com.ixlavia.active.app;

import android.app.Application;
import android.content.Context;

import com.ixlavia.active.BuildConfig;
import com.ixlavia.commonsdk.cockroach.Cockroach;
import com.ixlavia.commonsdk.cockroach.ExceptionHandler;
import com.jess.arms.base.delegate.AppLifecycles;

public class ActiveAppLifecycleImpl implements AppLifecycles {
    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
    }

    @Override
    public void onTerminate(Application application) {
    }

    private void installCockroach() {
        // Returns before installing anything when BuildConfig.USE_CANARY is true; with the shown
        // value of false, installation goes ahead.
        if (BuildConfig.USE_CANARY)
            return;
        //安装 cockroach
        Cockroach.install(new ExceptionHandler() {
            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
            }

            // Only this callback reports anything: it prints the throwable's stack trace, while
            // the uncaught, safe-mode and black-screen callbacks leave their events unhandled.
            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            protected void onEnterSafeMode() {
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
            }
        });
    }
}
