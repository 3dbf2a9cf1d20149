/*
 * Hooks the community module into the host app's lifecycle. When the application is created it
 * restores the saved community user and student id from the disk cache through SnsUser.init. The
 * attach and terminate callbacks do nothing.
 */
package com.ixlavia.community.app;

import android.app.Application;
import android.content.Context;

import com.ixlavia.commonsdk.cockroach.Cockroach;
import com.ixlavia.commonsdk.cockroach.ExceptionHandler;
import com.jess.arms.base.delegate.AppLifecycles;

/**
 * 微社区服务实现
 */
public class SnsAppLifecycleImpl implements AppLifecycles {
    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {
        // Must run before any screen reads SnsUser, because isLogin and the token getters only see
        // what init loaded from the cache.
        SnsUser.getInstance().init();

    }

    @Override
    public void onTerminate(Application application) {

    }

    private void installCockroach() {
        Cockroach.install(new ExceptionHandler() {
            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
            }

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
